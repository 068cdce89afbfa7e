/*
 * Keeps a schedule row's view holder and its assignment until the confirmation dialog calls
 * invoke; invoke passes the assignment to the holder's onRemove, then shows a short toast in the
 * holder's context. It returns Unit because a Kotlin function value must return one.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;

/**
 * Confirmation of a schedule assignment's removal: removes the assignment, then says so. (Moved
 * out of the merged MultiActionHandler, case 1.)
 */
public final class AssignmentRemovalCallback implements Function1 {
    public final AssignmentViewHolder target;
    public final AssignmentItem payload;

    public AssignmentRemovalCallback(AssignmentViewHolder target, AssignmentItem payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        AssignmentViewHolder holder = (AssignmentViewHolder) target;
        AssignmentItem assignment = (AssignmentItem) payload;
        ((DialogInterface) argument).getClass();
        holder.onRemove.invoke(assignment);
        Context context = holder.context;
        Toast.makeText(context, context.getString(R.string.toast_schedule_assignment_removed), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
