/*
 * Lets a single lifecycle dispatch run as a Runnable. executed is set only after dispatch returns,
 * so if dispatch throws, a later run tries again.
 */
package unnamed;

// Dispatches the observer to the lifecycle at most once.
public final class DeferredLifecycleDispatch implements Runnable {
    public final Lifecycle lifecycle;
    public final LifecycleObserver observer;
    public boolean executed;

    public DeferredLifecycleDispatch(Lifecycle lifecycle, LifecycleObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void run() {
        if (!executed) {
            lifecycle.dispatch(observer);
            executed = true;
        }
    }
}
