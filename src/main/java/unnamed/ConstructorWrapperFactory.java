/*
 * Function reference of arity 1 to ConstructorHandle's constructor. INSTANCE is the shared
 * reference, and invoke wraps a reflective Constructor in a new ConstructorHandle; any other
 * argument type fails the cast.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorWrapperFactory extends FunctionReferenceBase implements SingleArgFunction {
    public static final ConstructorWrapperFactory INSTANCE = new ConstructorWrapperFactory(1, ConstructorHandle.class, "<init>", "<init>(Ljava/lang/reflect/Constructor;)V", 0);

    @Override
    public Object invoke(Object constructor) {
        return new ConstructorHandle((Constructor) constructor);
    }

    public ConstructorWrapperFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
