/*
 * Handles a long press on a rule row by opening an actions dialog that offers an update action and
 * a remove action. The dialog's title is the rule's pattern and its subtitle is the rule's
 * directory. Both action labels come from the host's context, and the dialog is shown through the
 * fragment manager found from the host's root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentManager;

import stasis.client.android.R;

public final class RuleLongClickListener implements View.OnLongClickListener {
    public final RowModel rule;
    public final RuleEntry host;
    public final String name;

    public RuleLongClickListener(RowModel rule, RuleEntry controller, String name) {
        this.rule = rule;
        this.host = controller;
        this.name = name;
    }

    @Override
    public final boolean onLongClick(View v) {
        final String title = rule.pattern;
        final String subtitle = rule.directory;
        final RuleEntry controller = host;
        final Context context = controller.context;
        final String ruleUpdateTitle = context.getString(R.string.rule_update_button_title);
        ruleUpdateTitle.getClass();
        final String ruleUpdateHint = context.getString(R.string.rule_update_button_hint);
        ruleUpdateHint.getClass();
        final String ruleName = name;
        // The update action gets the rule's name and the host. The remove action below gets the
        // host and the rule itself, and it is tinted with the error color.
        final ContextAction ruleUpdate = new ContextAction(R.drawable.ic_action_edit, ruleUpdateTitle, ruleUpdateHint, new ActionTask(ruleName, 6, host), null);
        final String ruleRemoveTitle = context.getString(R.string.rule_remove_button_title);
        ruleRemoveTitle.getClass();
        final String ruleRemoveHint = context.getString(R.string.rule_remove_button_hint);
        ruleRemoveHint.getClass();
        final ContextAction ruleRemove = new ContextAction(R.drawable.ic_action_delete, ruleRemoveTitle, ruleRemoveHint, new ActionTask(host, 7, rule), R.color.design_default_color_error);
        final List actions = Arrays.asList(new ContextAction[] {
            ruleUpdate,
            ruleRemove,
        });

        final EntryActionsDialog dialog = new EntryActionsDialog(title, subtitle, actions);
        // Fixed tag under which the dialog fragment is added.
        final String tag = "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment";
        dialog.show(FragmentManager.findFragmentManager(controller.holder.getRoot()), tag);

        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
