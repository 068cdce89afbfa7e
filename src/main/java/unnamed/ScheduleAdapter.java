package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.schedules.SchedulesFragment;
import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * Adapter of the schedules screen's list: one row (list_item_schedule) per KeyedSchedules entry,
 * showing the schedule and whether it has assignments. SchedulesFragmentAction replaces entries
 * and definitions (the dataset definitions the assignments refer to) on every update.
 */
public final class ScheduleAdapter extends RecyclerView.Adapter<SchedulesAdapterState> {
    public final SchedulesFragment fragment;
    public List entries = Collections.emptyList();
    public List definitions = Collections.emptyList();

    public ScheduleAdapter(SchedulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public SchedulesAdapterState onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemScheduleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.list_item_schedule, parent, false);
        return new SchedulesAdapterState(parent.getContext(), binding, fragment.getChildFragmentManager(), fragment,
                null, null, null, null);
    }

    @Override
    public void onBindViewHolder(SchedulesAdapterState holder, int position) {
        KeyedSchedules entry = (KeyedSchedules) entries.get(position);
        Schedule schedule = entry.schedule;
        ListItemScheduleBinding binding = holder.settings;
        // An assignment can name a schedule that is not known (any more); its id is shown instead.
        binding.scheduleInfo.setText(schedule != null ? schedule.info : entry.key.toString());
        binding.scheduleDetails.setText(schedule != null
                ? holder.context.getString(R.string.schedule_field_content_details, schedule.start.toString(), schedule.interval.toString())
                : null);
        binding.scheduleAssignmentsEmpty.setVisibility(entry.assignments.isEmpty() ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(new ClickHandler(18, holder));
    }
}
