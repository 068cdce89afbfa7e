package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import stasis.client.android.R;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;

/**
 * Click listeners of the schedules screen, told apart by kind. Kind 0 (remove button of a schedule
 * assignment row, RuleAssignmentAdapter): asks to confirm, then removes the assignment and says so
 * (AssignmentRemovalCallback). Kinds 6 and 8 (built by the merged MultiActionHandler's rules list and
 * form cases, which are out of the build) are not written yet.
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
            }
        }
    }
}
