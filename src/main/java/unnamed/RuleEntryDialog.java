package unnamed;

import java.util.UUID;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * Dialog making a rule for one entry of the rules tree, shown in the entry's colour; the rule made
 * (see RuleEntryCreation) belongs to definitionId and is handed to onRuleCreated.
 */
public class RuleEntryDialog extends DialogFragment {
    public final UUID definitionId;
    public final RuleNode entry;
    public final int color;
    public final Function1 onRuleCreated;

    public RuleEntryDialog(UUID definitionId, RuleNode entry, int color, Function1 onRuleCreated) {
        this.definitionId = definitionId;
        this.entry = entry;
        this.color = color;
        this.onRuleCreated = onRuleCreated;
    }
}
