package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import stasis.client.android.R;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;

/**
 * Click listeners of the schedules screen, told apart by kind. Kind 0 (remove button of a schedule
 * assignment row, RuleAssignmentAdapter): asks to confirm, then removes the assignment and says so
 * (AssignmentRemovalCallback). Kind 8 (confirm of InputDialogFill's dialog): hands the secret to
 * the export callback and closes the dialog. Kind 6 (options button of a rules page,
 * RulesListRenderer): offers the reset of all rules to the defaults.
 */
public final class AssignmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public AssignmentClickListener(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                AssignmentViewHolder holder = (AssignmentViewHolder) target;
                ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                dialog.setTitle(holder.context.getString(R.string.schedule_assignment_remove_confirm_title));
                dialog.onConfirm = new AssignmentRemovalCallback(holder, (AssignmentItem) payload);
                dialog.show(FragmentManager.findFragmentManager(view), "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
                return;
            }
            case 6: {
                RulesListFragment fragment = (RulesListFragment) target;
                RulesListState state = (RulesListState) payload;
                ContextAction reset = new ContextAction(R.drawable.ic_action_delete, fragment.getString(R.string.rules_reset_button_title),
                        fragment.getString(R.string.rules_reset_button_hint), state.resetAction, R.color.design_default_color_error);
                EntryActionsDialog dialog = new EntryActionsDialog(fragment.getString(R.string.rules_list_options_title),
                        fragment.getString(R.string.rules_list_options_description), java.util.Collections.singletonList(reset));
                dialog.show(fragment.getChildFragmentManager(), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
                return;
            }
            case 8: {
                // Confirm button of the secret export dialog (InputDialogFill): hands the secret
                // to the export callback and closes the dialog.
                Arguments arguments = (Arguments) target;
                arguments.exportMode.invoke(arguments.secret);
                ((DialogFragment) payload).dismiss();
                return;
            }
        }
    }
}
