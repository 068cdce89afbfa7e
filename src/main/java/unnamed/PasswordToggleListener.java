/*
 * Explains one password field of the pull-device-secret screen in an information dialog, chosen by
 * field. Any value other than 0 or 1 falls back to the remote-password texts. The title and
 * message are resolved from string resources through the fragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;

/**
 * Start-icon click of a password field of the pull-device-secret dialog: explains the field in an
 * information dialog. Field 0 is the local password, 1 its confirmation, 2 the remote password.
 */
public final class PasswordToggleListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int field;

    public PasswordToggleListener(Fragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        int title;
        int message;
        if (field == 0) {
            title = R.string.pull_device_secret_password_hint;
            message = R.string.pull_device_secret_password_help;
        } else if (field == 1) {
            title = R.string.pull_device_secret_password_confirmation_hint;
            message = R.string.pull_device_secret_password_confirmation_help;
        } else {
            title = R.string.pull_device_secret_remote_password_hint;
            message = R.string.pull_device_secret_remote_password_help;
        }
        InformationDialogFragment dialog = new InformationDialogFragment();
        dialog.setTitle(fragment.getString(title));
        dialog.setMessage(fragment.getString(message));
        // Shown on the child fragment manager, which scopes the dialog to this fragment rather
        // than to its activity.
        dialog.show(fragment.getChildFragmentManager(), "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
    }
}
