package stasis.client_android.activities.fragments.rules;

import androidx.fragment.app.DialogFragment;

/**
 * Form creating or updating a rule of a definition. Its arguments hold, under argumentsKey, the id
 * under which the parent fragment provides the dialog's arguments.
 */
public class RuleFormDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment.arguments.key";
}
