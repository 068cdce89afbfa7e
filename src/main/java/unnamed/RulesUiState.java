package unnamed;

import java.util.Set;

import androidx.fragment.app.DialogFragment;

/**
 * What the rule tree shows once its arguments arrive: the tree dialog's arguments, the tree dialog
 * itself, and the paths its rules select and exclude (they give each tree entry its colour).
 */
public final class RulesUiState {
    public final RuleEntryHolder first;
    public final DialogFragment second;
    public final Set<String> third;
    public final Set<String> fourth;

    public RulesUiState(RuleEntryHolder first, DialogFragment second, Set<String> third, Set<String> fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
