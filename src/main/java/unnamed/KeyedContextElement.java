package unnamed;

/**
 * A coroutine context element identified by the static KEY that carries an ElementDelegate.
 * Lookup, removal and combination are delegated to InternalUtils with this element and the given
 * key or context. fold applies the operation once, to the accumulator and this element.
 */
public final class KeyedContextElement implements ContextElement {

    public final ElementDelegate delegate;
    /**
     * A single key is shared by every instance, and getKey always returns it.
     */
    public static final ElementKey KEY = new ElementKey(6);

    public KeyedContextElement(ElementDelegate elementDelegate) {
        this.delegate = elementDelegate;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return InternalUtils.removeIfKeyEquals(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }


    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return InternalUtils.combineWith(this, context);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return InternalUtils.getIfKeyMatches(this, contextKey);
    }
}
