/*
 * Forwards a popup window's dismissal to its owner by calling onPopupDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final PopupOwner owner;

    public PopupDismissListener(final PopupOwner container) {

        this.owner = container;
    }

    @Override
    public final void onDismiss() {

        owner.onPopupDismissed();
    }
}
