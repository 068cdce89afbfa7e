package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * Confirmation of a local schedule's removal: removes the schedule by its id, then says so.
 * (Moved out of the merged MultiActionHandler, its default case.)
 */
public final class ScheduleRemovalCallback implements Function1 {
    public final SchedulesAdapterState target;
    public final Schedule payload;

    public ScheduleRemovalCallback(SchedulesAdapterState target, Schedule payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        SchedulesAdapterState state = (SchedulesAdapterState) target;
        Schedule schedule = (Schedule) payload;
        ((DialogInterface) argument).getClass();
        state.timeState.invoke(schedule.id);
        Context context = state.context;
        Toast.makeText(context, context.getString(R.string.toast_schedule_removed), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
