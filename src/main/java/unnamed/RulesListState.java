package unnamed;

import java.util.List;

/**
 * Arguments of one rules page (registered by the rules screen under the page's definition id, or
 * "none"): the definition (null for rules of all definitions), all definitions, the page's rules,
 * the actions adding, updating (primaryActions) and removing (secondaryActions) a rule, and the
 * reset of all rules to the defaults.
 */
public final class RulesListState implements ArgumentsMarker {
    public final RuleReference definition;
    public final List definitions;
    public final List rules;
    public final RuleActions createAction;
    public final RuleActions primaryActions;
    public final RuleActions secondaryActions;
    public final RulesResetAction resetAction;

    public RulesListState(RuleReference definition, List definitions, List rules, RuleActions createAction,
                          RuleActions primaryActions, RuleActions secondaryActions, RulesResetAction resetAction) {
        this.definition = definition;
        this.definitions = definitions;
        this.rules = rules;
        this.createAction = createAction;
        this.primaryActions = primaryActions;
        this.secondaryActions = secondaryActions;
        this.resetAction = resetAction;
    }
}
