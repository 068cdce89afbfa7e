package stasis.client_android.activities.fragments.schedules;

import androidx.fragment.app.DialogFragment;

/**
 * Form creating or updating a local schedule. Its arguments hold, under argumentsKey, the id under
 * which the parent fragment provides the dialog's arguments.
 */
public class LocalScheduleFormDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment.arguments.key";
}
