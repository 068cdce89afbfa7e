package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * View holder of one schedule assignment row (RuleAssignmentAdapter); onRemove removes the
 * assignment once its removal is confirmed.
 */
public final class AssignmentViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ListItemScheduleAssignmentBinding binding;
    public final Function1 onRemove;

    public AssignmentViewHolder(Context context, ListItemScheduleAssignmentBinding binding, Function1 onRemove) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.onRemove = onRemove;
    }
}
