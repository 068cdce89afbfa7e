/*
 * Produces a value by reflectively calling a stored method with no receiver, passing the target
 * class and an int index; toString shows the target class name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends JsonUtil {
    public final Method method;
    public final Class targetClass;
    public final int index;

    public ReflectiveInvoker(Method method, Class paramType, int n) {
        super(10);
        this.method = method;
        this.targetClass = paramType;
        this.index = n;
    }

    @Override
    public final Object produce() {
        try {
            final Method method = this.method;
            final Integer n = index;
            // A null receiver works only for a static method; errors thrown inside it arrive
            // wrapped in InvocationTargetException and are rethrown as that wrapper, unchecked.
            return method.invoke(null, targetClass, n);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return this.targetClass.getName();
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
