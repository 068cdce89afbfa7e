package stasis.client_android.activities.fragments.login;

import androidx.fragment.app.DialogFragment;

/**
 * Login option re-encrypting the device secret with a new password. Its arguments hold, under
 * argumentsKey, the id under which the parent fragment provides the dialog's arguments.
 */
public class MoreOptionsReEncryptDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.login.MoreOptionsReEncryptDialogFragment.arguments.key";
}
