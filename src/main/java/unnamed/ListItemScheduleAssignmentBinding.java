/*
 * A plain view holder for one schedule assignment row: the constructor stores the root
 * CoordinatorLayout together with its details text, remove button and title text. It keeps no
 * binding state, so there is nothing to invalidate or execute.
 */
package unnamed;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout/list_item_schedule_assignment: one assignment of a schedule, with its
 * title, details and remove button.
 */
public final class ListItemScheduleAssignmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final TextView assignmentDetails;
    public final MaterialButton assignmentRemoveButton;
    public final TextView assignmentTitle;

    public ListItemScheduleAssignmentBinding(CoordinatorLayout rootView, TextView assignmentDetails, MaterialButton assignmentRemoveButton, TextView assignmentTitle) {
        this.rootView = rootView;
        this.assignmentDetails = assignmentDetails;
        this.assignmentRemoveButton = assignmentRemoveButton;
        this.assignmentTitle = assignmentTitle;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the root stored by the constructor, so the same view comes back on every call.
        return rootView;
    }
}
