package unnamed;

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
        LifecycleState state = resultCallback.getLifecycle().state;
        // A destroyed owner detaches the wrapped observer from the registry and stops there.
        if (state == LifecycleState.DESTROYED) {
            this.registry.removeObserver(this.observer);
            return;
        }
        LifecycleState nextState;
        // Repeat until the state stops changing during the callback
        for (LifecycleState previousState = null; previousState != state; previousState = state, state = nextState) {
            this.activeStateChanged(this.shouldBeActive());
            nextState = resultCallback.getLifecycle().state;
        }
    }

    @Override
    public final void removeObserver() {
        this.owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(LifecycleProvider lifecycleProvider) {
        // Uses identity, not equals.
        return this.owner == lifecycleProvider;
    }

    @Override
    public final boolean shouldBeActive() {
        // Relies on the enum order, so STARTED and every later state count as active.
        return this.owner.getLifecycle().state.compareTo(LifecycleState.STARTED) >= 0;
    }
}
