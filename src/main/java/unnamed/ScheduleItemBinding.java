/*
 * Holds the views of one schedule row of the schedules list as final fields, which a subclass
 * fills once through the protected constructor; the root view goes to the base binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of one schedule of the schedules list (layout/list_item_schedule), with its collapsible details.
 */
public abstract class ScheduleItemBinding extends ViewDataBinding {
    /**
     * Each field is final and set only in the constructor, so a binding always refers to the same
     * views.
     */
    public final MaterialButton scheduleAssignmentAdd;
    public final TextView scheduleDetails;
    public final LinearLayout details;
    public final RecyclerView scheduleAssignments;
    public final TextView scheduleAssignmentsEmpty;
    public final LinearLayout rootLayout;
    public final TextView scheduleInfo;
    public final TextView scheduleAssignmentsTitle;
    public final ImageView scheduleIcon;
    public final TextView scheduleNext;

    /**
     * Several parameters share a type (five TextViews, two LinearLayouts), so a swapped argument
     * still compiles but binds the wrong view; pass them in the order of the fields they fill.
     */
    protected ScheduleItemBinding(DataBindingComponent bindingComponent, View root, MaterialButton scheduleAssignmentAdd, TextView scheduleDetails, LinearLayout details, RecyclerView scheduleAssignments, TextView scheduleAssignmentsEmpty, LinearLayout rootLayout, TextView scheduleInfo, TextView scheduleAssignmentsTitle, ImageView scheduleIcon, TextView scheduleNext) {
        super(bindingComponent, root, 0);
        this.scheduleAssignmentAdd = scheduleAssignmentAdd;
        this.scheduleDetails = scheduleDetails;
        this.details = details;
        this.scheduleAssignments = scheduleAssignments;
        this.scheduleAssignmentsEmpty = scheduleAssignmentsEmpty;
        this.rootLayout = rootLayout;
        this.scheduleInfo = scheduleInfo;
        this.scheduleAssignmentsTitle = scheduleAssignmentsTitle;
        this.scheduleIcon = scheduleIcon;
        this.scheduleNext = scheduleNext;
    }
}
