/*
 * Calls a constructor reflectively with a fixed receiver object placed first in its argument list.
 * The parameter types given to MemberCaller depend on kind. invoke builds the full argument array
 * from the receiver and the caller's arguments, and kind 0 also appends a trailing null.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ReflectiveConstructorInvoker extends MemberCaller implements Invoker {
    public final int kind;
    public final Object receiver;

    public ReflectiveConstructorInvoker(Constructor constructor, Object receiver, int kind) {
        super(
                constructor,
                constructor.getDeclaringClass(),
                null,
                parameterTypes(constructor, kind));
        this.kind = kind;
        this.receiver = receiver;
    }

    private static Type[] parameterTypes(Constructor constructor, int kind) {
        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        genericParameterTypes.getClass();
        if (kind == 1) {
            return genericParameterTypes;
        }
        // Kind 1 reports every generic parameter type. Other kinds pass the range from index 1 up
        // to length − 1 to copyOfRange, and a constructor with two or fewer parameters reports an
        // empty array.
        return (Type[]) (genericParameterTypes.length <= 2 ? new Type[0] : ArrayUtils.copyOfRange(genericParameterTypes, 1, genericParameterTypes.length - 1));
    }

    @Override
    public final Object invoke(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        int kind = this.kind;
        Object receiver = this.receiver;
        Member member = this.member;
        // A null argument array fails here with a NullPointerException.
        args.getClass();
        switch (kind) {
            case 0:
                checkArguments(args);
                Constructor constructor = (Constructor) member;
                ListBuilder builder = new ListBuilder(3);
                builder.add(receiver);
                builder.addSpread(args);
                builder.add(null);
                ArrayList values = builder.list;
                // For kind 0, caller arguments (s, n) become newInstance(receiver, s, n, null).
                return constructor.newInstance(values.toArray(new Object[values.size()]));
            default:
                checkArguments(args);
                Constructor ctor = (Constructor) member;
                ListBuilder spread = new ListBuilder(2);
                spread.add(receiver);
                spread.addSpread(args);
                ArrayList spreadValues = spread.list;
                // Every kind other than 0 passes only the receiver followed by the caller's
                // arguments.
                return ctor.newInstance(spreadValues.toArray(new Object[spreadValues.size()]));
        }
    }

}
