/*
 * Forwards touch drags from an anchor view to a spinner's dropdown popup, and opens the spinner's
 * popup when forwarding starts.
 */
package unnamed;

public final class DropdownCallback extends ForwardingTouchListener {
    public final CompatSpinner popup;
    public final DropdownPopup dropdownListener;

    public DropdownCallback(CompatSpinner spinner, CompatSpinner anchor, DropdownPopup dropdownPopup) {
        super(anchor);
        this.popup = spinner;
        this.dropdownListener = dropdownPopup;
    }

    @Override
    public final ShowablePopup getPopup() {
        return this.dropdownListener;
    }

    @Override
    public final boolean onForwardingStarted() {
        CompatSpinner spinner = this.popup;
        // Shows the popup only if it is not already showing, using the spinner's text direction
        // and alignment. Both paths return true.
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.spinnerPopup.show(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        return true;
    }
}
