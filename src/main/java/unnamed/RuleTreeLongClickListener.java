/*
 * Long-click handler for a rule tree node that opens an entry dialog for the node. It reads the
 * owner's current UI state and takes the dataset id from the holder's rule reference when there is
 * one. It then picks a colour for the entry and shows a RuleEntryDialog in the child fragment
 * manager of the state's fragment. With no state, nothing opens, but the click still counts as
 * handled.
 */
package unnamed;

import android.view.View;

import java.util.Set;
import java.util.UUID;

import androidx.fragment.app.DialogFragment;

import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

public final class RuleTreeLongClickListener implements View.OnLongClickListener {

    public final RuleTreeDialogFragment owner;
    public final RuleTreeNode treeNode;

    public RuleTreeLongClickListener(RuleTreeDialogFragment owner, RuleTreeNode treeNode) {
        this.owner = owner;
        this.treeNode = treeNode;
    }

    @Override
    public final boolean onLongClick(View view) {
        RulesUiState state = this.owner.state;
        if (state != null) {
            RuleEntryHolder holder = (RuleEntryHolder) state.first;
            DialogFragment node = (DialogFragment) state.second;
            Set expanded = (Set) state.third;
            Set selected = (Set) state.fourth;
            RuleNode entry = this.treeNode.entry;
            entry.getClass();
            RuleReference rule = holder.reference;
            UUID dataset;
            // A dataset rule yields its definition's id, an id rule yields its UUID directly, and
            // a missing reference yields null.
            if (rule != null) {
                if (rule instanceof DatasetRule) {
                    DatasetDefinition datasetDefinition = (DatasetDefinition) ((DatasetRule) rule).value;
                    datasetDefinition.getClass();
                    dataset = datasetDefinition.id;
                } else {
                    if (!(rule instanceof IdRule)) {
                        // Any other reference kind is reported through ExceptionThrower, and the
                        // click counts as not handled.
                        ExceptionThrower.throwNoWhenBranchMatched();
                        return false;
                    }
                    dataset = (UUID) ((IdRule) rule).value;
                    dataset.getClass();
                }
            } else {
                dataset = null;
            }

            int color = RuleNodeColors.pickColor(node.requireContext(), entry, expanded, selected);
            // The result handler gets the holder and the fragment, which are the same objects the
            // dialog is opened from.
            RuleTreeEntryDialogResultHandler listener = new RuleTreeEntryDialogResultHandler(holder, node);
            RuleEntryDialog dialog = new RuleEntryDialog(dataset, entry, color, listener);
            dialog.show(node.getChildFragmentManager(),
                    "stasis.client_android.activities.fragments.rules.RulesFragmentRuleTreeEntryDialogFragment");
        }

        return true;
    }
}
