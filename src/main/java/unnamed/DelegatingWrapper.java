package unnamed;

public final class DelegatingWrapper implements ContextKey {
  public final ActionCallback filter;
  public final ContextKey delegate;

    public DelegatingWrapper(ContextKey key, ActionCallback filter) {
        key.getClass();
        this.filter = filter;
        // Wrapping a wrapper keeps its innermost delegate, so wrappers never nest; the inner
        // filter is dropped. A null key throws NullPointerException.
        this.delegate = key instanceof DelegatingWrapper ? ((DelegatingWrapper)key).delegate : key;
    }
}
