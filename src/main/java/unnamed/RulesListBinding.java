package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the rules list of one definition (layout/fragment_definition_rules).
 */
public abstract class RulesListBinding extends ViewDataBinding {
    public final TextView definitionText;
    public final RecyclerView rulesList;

    protected RulesListBinding(DataBindingComponent bindingComponent, View root, TextView definitionText, RecyclerView rulesList) {
        super(bindingComponent, root, 0);
        this.definitionText = definitionText;
        this.rulesList = rulesList;
    }
}
