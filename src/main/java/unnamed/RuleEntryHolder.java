package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Arguments of the rule tree dialog (registered as for-definition-<id>-RuleTreeDialogFragment):
 * the definition the rules belong to (null for rules of all definitions), its rules, and what is
 * done with a rule made from the tree.
 */
public final class RuleEntryHolder implements ArgumentsMarker {
    public final RuleReference reference;
    public final List rules;
    public final Function1 onRuleSelected;

    public RuleEntryHolder(RuleReference reference, List rules, Function1 onRuleSelected) {
        this.reference = reference;
        this.rules = rules;
        this.onRuleSelected = onRuleSelected;
    }
}
