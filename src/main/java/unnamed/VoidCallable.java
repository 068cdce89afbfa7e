/*
 * A shared singleton Callable that describes a declaration with a void return type, no parameters,
 * no member and no suspend form. Invoking it through call always throws
 * UnsupportedOperationException after a null check on the arguments.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public final class VoidCallable implements Callable {

    public static final VoidCallable INSTANCE = new VoidCallable();

    @Override // unnamed.Callable
    public final Type getReturnType() {
        Class<Void> type = void.class;
        type.getClass();
        return type;
    }

    @Override // unnamed.Callable
    public final Object call(Object[] args) {
        args.getClass();
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override // unnamed.Callable
    public final List getParameters() {
        // The parameter list is always the shared EmptyItems instance.
        return EmptyItems.INSTANCE;
    }

    @Override // unnamed.Callable
    public final Member getMember() {
        // No reflective member stands behind this declaration, so null is returned.
        return null;
    }

    @Override // unnamed.Callable
    public final boolean isSuspend() {
        return false;
    }
}
