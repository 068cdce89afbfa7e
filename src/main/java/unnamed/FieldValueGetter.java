/*
 * Reads a reflected field from a receiver fixed at construction. call first checks the arguments,
 * then returns Field.get(receiver).
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldValueGetter extends FieldCaller implements BoundCaller {

    public final Object receiver;

    public FieldValueGetter(Field field, Object receiver) {
        super(field, false);
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        checkArguments(args);
        return ((Field) member).get(receiver);
    }
}
