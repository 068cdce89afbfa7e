package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import stasis.client.android.R;

/**
 * Adapter of a rules page's list: one row per rule (layout list_item_rule) with its pattern,
 * operation and directory. A long press offers to update the rule (in the rule form, whose
 * arguments each row registers with the page) or to remove it.
 */
public final class DatasetListener extends RecyclerView.Adapter<RuleEntry> {
    public final RulesListFragment fragment;
    public final List definitions;
    public final RuleActions primaryActions;
    public final RuleActions secondaryActions;
    public List items = CollectionsKt.emptyList();

    public DatasetListener(RulesListFragment fragment, List definitions, RuleActions primaryActions, RuleActions secondaryActions) {
        this.fragment = fragment;
        this.definitions = definitions;
        this.primaryActions = primaryActions;
        this.secondaryActions = secondaryActions;
    }

    /** Shows the current items. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RuleEntry onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemRuleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_rule, parent, false);
        // A confirmed removal goes to the remove action with the rule's id.
        return new RuleEntry(parent.getContext(), binding, secondaryActions);
    }

    @Override
    public void onBindViewHolder(RuleEntry holder, int position) {
        RowModel rule = (RowModel) items.get(position);
        ListItemRuleBinding binding = holder.holder;
        boolean excluded = rule.operation == ExclusionLoader.INSTANCE;
        binding.rulePattern.setText(rule.pattern);
        binding.ruleDescription.setText(rule.directory);
        binding.ruleOperation.setImageResource(excluded ? R.drawable.ic_rule_operation_exclude : R.drawable.ic_rule_operation_include);
        binding.ruleOperation.setContentDescription(holder.context.getString(excluded ? R.string.rule_operation_exclude : R.string.rule_operation_include));
        // The update action of the row's long press opens the rule form under this name.
        String name = "for-rule-" + rule.id;
        fragment.providedArguments.register(name.concat("-RuleFormDialogFragment"), new RuleFormArguments(rule.definition, definitions, rule, primaryActions));
        binding.getRoot().setOnLongClickListener(new RuleLongClickListener(rule, holder, name));
    }
}
