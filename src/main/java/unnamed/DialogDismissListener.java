/*
 * Forwards a dialog dismissal to the owning fragment's onDismiss, passing the owner's stored
 * dialog rather than the interface received; when the owner holds no dialog, nothing happens.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialogFragment owner;

    public DialogDismissListener(BaseDialogFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialogFragment owner = this.owner;
        Dialog dialog = owner.dialog;
        if (dialog != null) {
            owner.onDismiss(dialog);
        }
    }
}
