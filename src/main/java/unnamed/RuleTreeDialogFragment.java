package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The rules tree of a definition (registered as for-definition-<id>-RuleTreeDialogFragment); a long
 * click on an entry opens a RuleEntryDialog. state stays null until the tree's arguments arrive.
 */
public class RuleTreeDialogFragment extends DialogFragment {
    public RulesUiState state;
}
