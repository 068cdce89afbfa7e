/*
 * Observer tied to one owner's lifecycle. On each lifecycle event, accept reports whether the
 * observer should be active. Once the owner is destroyed, accept removes the observer from the
 * registry it was built with.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleBoundObserver extends ObserverBase implements PairCallback {
    public final ResultHandler registry;
    public final LifecycleProvider owner;

    public LifecycleBoundObserver(ResultHandler resultHandler, LifecycleProvider lifecycleProvider, StateCollector stateCollector) {
        super(resultHandler, stateCollector);
        this.registry = resultHandler;
        this.owner = lifecycleProvider;
    }

    @Override
    public final void accept(LifecycleProvider lifecycleProvider, LifecycleEvent event) {
        final LifecycleProvider resultCallback = this.owner;
        Lifecycle.State state = resultCallback.getLifecycle().getCurrentState();
        // A destroyed owner ends the subscription here, before any activity change is reported.
        if (state == Lifecycle.State.DESTROYED) {
            this.registry.removeObserver(this.observer);
            return;
        }
        Lifecycle.State nextState;
        // Repeat until the state stops changing during the callback
        for (Lifecycle.State previousState = null; previousState != state; previousState = state, state = nextState) {
            // Because previousState starts as null, this call runs at least once, even when the
            // state is already settled.
            this.activeStateChanged(this.shouldBeActive());
            nextState = resultCallback.getLifecycle().getCurrentState();
        }
    }

    @Override
    public final void removeObserver() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(LifecycleProvider lifecycleProvider) {
        return this.owner == lifecycleProvider;
    }

    @Override
    public final boolean shouldBeActive() {
        // Active means STARTED or RESUMED, the only states ordered at or above STARTED.
        return this.owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
    }
}
