package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The rules tree of a definition (registered as for-definition-<id>-RuleTreeDialogFragment); its
 * arguments hold, under argumentsKey, that id. A long click on an entry opens a RuleEntryDialog.
 * state stays null until the tree's arguments arrive.
 */
public class RuleTreeDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.rules.RuleTreeDialogFragment.arguments.key";
    public RulesUiState state;
}
