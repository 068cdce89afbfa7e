/*
 * Implements a coroutine context made of one element, whose lookup, removal and combination all go
 * through InternalUtils helpers that compare against the stored key.
 */
package unnamed;

// Coroutine context element that holds a value under its key
public final class KeyedEntry implements ContextElement {
    public final ContextKey key;
    public final Callback value;
    public KeyedEntry(ContextKey key, Callback value) {
        // Throws NullPointerException when value is null; the key gets no such check.
        value.getClass();
        this.key = key;
        this.value = value;
    }
    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return InternalUtils.removeIfKeyEquals(this, key);
    }
    @Override
    public final ContextKey getKey() {
        return this.key;
    }
    @Override
    public final Object fold(Object target, DataSource operation) {
        // A lone element folds by applying the operation once, to the accumulator and itself.
        return operation.invoke(target, this);
    }
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return InternalUtils.combineWith(this, context);
    }
    @Override
    public final ContextElement get(ContextKey key) {
        return InternalUtils.getIfKeyMatches(this, key);
    }
}
