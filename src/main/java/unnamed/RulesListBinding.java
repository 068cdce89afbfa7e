/*
 * Holds the views of one definition's rules page in final fields, each set once by the protected
 * constructor, which also hands the root view to the base binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the rules list of one definition (layout/fragment_definition_rules).
 */
public abstract class RulesListBinding extends ViewDataBinding {
    public final TextView definitionText;
    public final RecyclerView rulesList;
    public final TextView emptyView;
    /**
     * RulesListRenderer gives this button and ruleTreeButton listeners carrying the same
     * "for-definition-" tag prefix it registers their dialogs' arguments under, so both find them.
     */
    public final Button addRuleButton;
    public final Button ruleTreeButton;
    public final Button optionsButton;

    protected RulesListBinding(DataBindingComponent bindingComponent, View root, TextView definitionText, RecyclerView rulesList,
                               TextView emptyView, Button addRuleButton, Button ruleTreeButton, Button optionsButton) {
        super(bindingComponent, root, 0);
        this.definitionText = definitionText;
        this.rulesList = rulesList;
        this.emptyView = emptyView;
        this.addRuleButton = addRuleButton;
        this.ruleTreeButton = ruleTreeButton;
        this.optionsButton = optionsButton;
    }
}
