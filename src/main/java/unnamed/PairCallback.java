package unnamed;

/**
 * Lifecycle observer called with the provider and the event it reports.
 */
public interface PairCallback extends LifecycleObserver {
    void accept(LifecycleProvider provider, LifecycleEvent event);
}
