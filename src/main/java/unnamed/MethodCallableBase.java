/*
 * Base for callables backed by a reflected Method that holds the method's parameter list and
 * return class. checkArgCount compares the length of an argument array with the parameter count.
 * The return class serves as the response type, the callable is never suspending, and getMember
 * returns null.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MethodCallableBase implements Callable {

    public final Method method;
    public final List parameters;
    public final Class returnClass;

    public MethodCallableBase(Method method, List parameters) {
        this.method = method;
        this.parameters = parameters;
        Class returnType = method.getReturnType();
        returnType.getClass();
        this.returnClass = returnType;
    }

    public final void checkArgCount(Object[] args) {
        args.getClass();
        // For example, two parameters and three arguments report "Callable expects 2 arguments,
        // but 3 were provided."
        if (this.parameters.size() != args.length) {
            Logger.throwIllegalArgument("Callable expects " + this.parameters.size() + " arguments, but " + args.length + " were provided.");
        }
    }

    @Override
    public final Type getResponseType() {
        return this.returnClass;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameters;
    }
}
