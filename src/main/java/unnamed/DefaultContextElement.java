/*
 * Provides two shared coroutine context elements, primary (kind 0) and secondary (kind 1), each
 * acting as a key. Every operation except getKey has identical branches that hand this element and
 * the argument to InternalUtils or to the folding function, so the two differ only in the key they
 * report.
 */
package unnamed;

public final class DefaultContextElement implements ContextElement, ContextKey {

    public static final DefaultContextElement primary = new DefaultContextElement(0);
    public static final DefaultContextElement secondary = new DefaultContextElement(1);
    public final int kind;

    public DefaultContextElement(int i) {
        this.kind = i;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        switch (this.kind) {
            case 0:
                return InternalUtils.removeIfKeyEquals(this, contextKey);
            default:
                return InternalUtils.removeIfKeyEquals(this, contextKey);
        }
    }

    @Override
    public final ContextKey getKey() {
        switch (this.kind) {
            case 0:
                return primary;
            default:
                return this;
        }
    }

    @Override
    public final Object fold(Object obj, SuspendFunction2 suspendLambda) {
        switch (this.kind) {
            case 0:
                // Folds over just this element: one call with the accumulator and this.
                return suspendLambda.invoke(obj, this);
            default:
                return suspendLambda.invoke(obj, this);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                return InternalUtils.combineWith(this, coroutineContext);
            default:
                return InternalUtils.combineWith(this, coroutineContext);
        }
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        switch (this.kind) {
            case 0:
                return InternalUtils.getIfKeyMatches(this, contextKey);
            default:
                return InternalUtils.getIfKeyMatches(this, contextKey);
        }
    }
}
