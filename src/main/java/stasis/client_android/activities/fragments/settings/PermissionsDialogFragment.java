package stasis.client_android.activities.fragments.settings;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog listing the permissions the app needs and whether each is granted.
 */
public class PermissionsDialogFragment extends DialogFragment {
}
