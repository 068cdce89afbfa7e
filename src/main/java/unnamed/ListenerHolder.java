package unnamed;

public final class ListenerHolder {
    public final StateFlags state;
    public final NavigationController source;
    public final CallbackImpl callback;

    public ListenerHolder(NavigationController source) {
        this.state = new StateFlags(17);
        this.source = source;
        // The callback receives this holder, so it is created only after state and source are set.
        this.callback = new CallbackImpl(2, this);
    }
}
