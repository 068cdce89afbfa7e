/*
 * RecyclerView adapter that lists schedule assignments from the assignments list, which starts
 * empty. onCreateViewHolder inflates list_item_schedule_assignment, looks up its details,
 * remove-button and title views, and wraps them in a binding and in a holder that gets the remove
 * listener. onBindViewHolder sets a title for each kind of assignment field and shows a details
 * line only for backup fields. It also gives the remove button a click listener that carries the
 * item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;

public final class RuleAssignmentAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount and onBindViewHolder both read this list, so adapter positions index directly
     * into it.
     */
    public List assignments;
    public final Function1 removeListener;

    public RuleAssignmentAdapter(Function1 removeListener) {
        removeListener.getClass();
        this.removeListener = removeListener;
        this.assignments = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.assignments.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AssignmentViewHolder holder = (AssignmentViewHolder) viewHolder;
        AssignmentItem item = (AssignmentItem) this.assignments.get(position);
        Context context = holder.context;
        item.getClass();
        ListItemScheduleAssignmentBinding binding = holder.binding;
        TextView title = binding.assignmentTitle;
        TextView details = binding.assignmentDetails;
        AssignmentField field = item.assignment;
        String text;
        if (field instanceof BackupField) {
            // A backup title uses the first piece of the definition's string after splitting on
            // "-"; for example, "a1b2-c3" gives "a1b2".
            text = context.getString(R.string.assignment_field_content_backup,
                    Collections2.first(Strings.split(((BackupField) field).definition.toString(), new String[]{"-"})));
        } else if (field instanceof ExpirationField) {
            text = context.getString(R.string.assignment_field_content_expiration);
        } else if (field instanceof ScheduleValidation) {
            text = context.getString(R.string.assignment_field_content_validation);
        } else {
            // Any field outside these four kinds is reported through ExceptionThrower, and the row
            // is left without a title.
            if (!(field instanceof KeyRotationField)) {
                ExceptionThrower.throwNoWhenBranchMatched();
                return;
            }
            text = context.getString(R.string.assignment_field_content_key_rotation);
        }
        title.setText(text);

        if (field instanceof BackupField) {
            Collection entities = ((BackupField) field).entities;
            // Backup entities are joined one per line, and an empty collection shows the "any
            // entities" text instead.
            details.setText(!entities.isEmpty() ?
                    context.getString(R.string.assignment_field_content_backup_entities, Collections2.joinToString(entities, "\n", null, null, null, 62)) :
                    context.getString(R.string.assignment_field_content_backup_entities_any));
            details.setVisibility(View.VISIBLE);
        } else {
            // Other kinds clear and hide the details view, so a recycled holder keeps no stale
            // backup text.
            details.setText(null);
            details.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so the button acts on the item bound now rather
        // than an earlier one.
        binding.assignmentRemoveButton.setOnClickListener(new AssignmentClickListener(holder, 0, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_schedule_assignment, parent, false);
        // id tracks the view being looked up, so the error below names the first one that is
        // missing.
        int id = R.id.assignment_details;
        TextView details = (TextView) ViewBindings.findChildViewById(view, R.id.assignment_details);
        if (details != null) {
            id = R.id.assignment_remove_button;
            MaterialButton remove = (MaterialButton) ViewBindings.findChildViewById(view, R.id.assignment_remove_button);
            if (remove != null) {
                id = R.id.assignment_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.assignment_title);
                if (title != null) {
                    ListItemScheduleAssignmentBinding binding = new ListItemScheduleAssignmentBinding(
                            (CoordinatorLayout) view,
                            details,
                            remove,
                            title
                    );
                    // The holder gets the parent's context, which the bind step uses to resolve
                    // strings.
                    Context context = (Context) Objects.requireNonNull(parent.getContext());
                    return new AssignmentViewHolder(context, binding, removeListener);
                }
            }
        }

        // This is reached only when a lookup failed, and id then names that view.
        String name = view.getResources().getResourceName(id);
        ExceptionThrower.throwNullPointer("Missing required view with ID: ".concat(name));
        return null;
    }
}
