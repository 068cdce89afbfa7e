/*
 * Binds a reflected field the same way as FieldBinding, and in mode 1 also passes the same
 * arguments to bindValues as a list.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ArrayFieldBinding extends FieldBinding {
    public final int mode;

    public ArrayFieldBinding(Field field, boolean instanceRequired, boolean bound, int mode) {
        super(field, instanceRequired, bound);
        this.mode = mode;
    }

    @Override
    public void bindArguments(Object[] args) {
        // The mode is fixed at construction; any value other than 1 behaves exactly like the
        // parent binding.
        switch (this.mode) {
            case 1:
                super.bindArguments(args);
                bindValues(ArrayUtils.toList(args));
                return;
            default:
                super.bindArguments(args);
                return;
        }


    }
}
