/*
 * Binds one schedule row whose icon, info, details, next, assignment title, add button, assignment
 * list and empty text views are all handed by the constructor to ScheduleItemBinding. This class
 * adds only the pending-rebind flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it without touching the views, and hasPendingBindings reports whether it
 * is set. All three take the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_schedule: one schedule and its assignments.
 */
public final class ListItemScheduleBinding extends ScheduleItemBinding {
    /**
     * Maps the nine view ids of the layout to binding indexes 1 to 9; the static block fills it
     * once, when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.schedule_icon, 1);
        viewsWithIds.put(R.id.schedule_info, 2);
        viewsWithIds.put(R.id.schedule_details, 3);
        viewsWithIds.put(R.id.schedule_next, 4);
        viewsWithIds.put(R.id.schedule_assignments_title, 5);
        viewsWithIds.put(R.id.schedule_assignment_add, 6);
        viewsWithIds.put(R.id.schedule_assignments_container, 7);
        viewsWithIds.put(R.id.schedule_assignments, 8);
        viewsWithIds.put(R.id.schedule_assignments_empty, 9);
    }

    /**
     * 0 means no binding is pending and 1 means invalidateAll ran since the last executeBindings.
     */
    public long dirtyFlags;

    public ListItemScheduleBinding(DataBindingComponent bindingComponent, View root, MaterialButton scheduleAssignmentAdd, TextView scheduleDetails, LinearLayout details, RecyclerView scheduleAssignments, TextView scheduleAssignmentsEmpty, LinearLayout rootLayout, TextView scheduleInfo, TextView scheduleAssignmentsTitle, ImageView scheduleIcon, TextView scheduleNext) {
        // All ten views pass to ScheduleItemBinding unchanged and in parameter order; this class
        // keeps no view fields of its own.
        super(bindingComponent, root, scheduleAssignmentAdd, scheduleDetails, details, scheduleAssignments, scheduleAssignmentsEmpty, rootLayout, scheduleInfo, scheduleAssignmentsTitle, scheduleIcon, scheduleNext);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag to 0 is what makes hasPendingBindings return false after a run; no
            // view is written here.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so a pending check made during the request
            // already sees true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
