package unnamed;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.schedules.ScheduleAssignmentFormDialogFragment;
import stasis.client_android.activities.fragments.schedules.SchedulesFragment;
import stasis.client_android.lib.model.server.schedules.Schedule;
import stasis.client_android.scheduling.SchedulerService;

/**
 * Adapter of the schedules screen's list: one row (list_item_schedule) per KeyedSchedules entry,
 * showing the schedule, and, once the row is opened, its assignments (RuleAssignmentAdapter) with
 * the button assigning it to a definition; a long press offers to update or remove a local schedule
 * (the server's public schedules have no form here). The start and the next time are shown in the
 * user's date/time format, the interval in words.
 * SchedulesFragmentAction replaces entries and definitions (the dataset definitions the
 * assignments refer to) on every update. Each row's callbacks change the schedules through the
 * screen's scheduler service: assign, unassign, store (update) and remove.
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
                assignment -> {
                    fragment.service.assign((AssignmentField) assignment);
                    return Unit.INSTANCE;
                },
                item -> {
                    fragment.service.unassign((AssignmentItem) item);
                    return Unit.INSTANCE;
                },
                new SchedulesFragmentAction(fragment, 0),
                id -> {
                    fragment.service.remove((UUID) id);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onBindViewHolder(SchedulesAdapterState holder, int position) {
        KeyedSchedules entry = (KeyedSchedules) entries.get(position);
        Schedule schedule = entry.schedule;
        ListItemScheduleBinding binding = holder.settings;
        // An assignment can name a schedule that is not known (any more); its id is shown instead.
        binding.scheduleInfo.setText(schedule != null ? schedule.info : entry.key.toString());
        binding.scheduleDetails.setText(schedule != null
                ? holder.context.getString(R.string.schedule_field_content_details, formatDateTime(schedule.start, holder.context),
                        inWords(schedule.interval))
                : null);
        binding.scheduleNext.setText(schedule != null
                ? holder.context.getString(R.string.schedule_field_content_next,
                        formatDateTime(SchedulerService.next(schedule, LocalDateTime.now()), holder.context))
                : null);
        binding.scheduleAssignmentsEmpty.setVisibility(entry.assignments.isEmpty() ? View.VISIBLE : View.GONE);
        RuleAssignmentAdapter assignments = new RuleAssignmentAdapter(holder.detailState);
        assignments.assignments = entry.assignments;
        binding.scheduleAssignments.setAdapter(assignments);
        binding.getRoot().setOnClickListener(new ClickHandler(18, holder));
        if (schedule == null) {
            binding.scheduleAssignmentAdd.setVisibility(View.GONE);
            binding.getRoot().setOnLongClickListener(null);
            return;
        }
        String name = "for-schedule-" + schedule.id;
        fragment.providedArguments.register(name + "-LocalScheduleFormDialogFragment", new ScheduleArguments(schedule, holder.dateState));
        fragment.providedArguments.register(name + "-ScheduleAssignmentFormDialogFragment",
                new AssignmentArguments(schedule.id, definitions, new ArrayList(entry.assignments), holder.listState));
        binding.scheduleAssignmentAdd.setVisibility(View.VISIBLE);
        binding.scheduleAssignmentAdd.setOnClickListener(view -> {
            ScheduleAssignmentFormDialogFragment dialog = new ScheduleAssignmentFormDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putString(dialog.argumentsKey, name + "-ScheduleAssignmentFormDialogFragment");
            dialog.setArguments(arguments);
            dialog.show(holder.resources, "stasis.client_android.activities.fragments.schedules.ScheduleAssignmentFormDialogFragment");
        });
        binding.getRoot().setOnLongClickListener(schedule.isPublic ? null : view -> {
            ContextAction update = new ContextAction(R.drawable.ic_action_edit, holder.context.getString(R.string.schedule_update_button_title),
                    holder.context.getString(R.string.schedule_update_button_hint), new ActionTask(name, 8, holder), null);
            ContextAction remove = new ContextAction(R.drawable.ic_action_delete, holder.context.getString(R.string.schedule_remove_button_title),
                    holder.context.getString(R.string.schedule_remove_button_hint), new ScheduleRemoveAction(entry.assignments, holder, schedule),
                    R.color.design_default_color_error);
            new EntryActionsDialog(schedule.info, binding.scheduleDetails.getText().toString(), Arrays.asList(update, remove))
                    .show(FragmentManager.findFragmentManager(view), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
            return true;
        });
    }

    /** The duration in its largest whole unit, in words ("1 day", "90 minutes"). */
    private static String inWords(Duration duration) {
        Pair<Long, ChronoUnit> split = TextFormatter.splitDuration(duration);
        ChronoUnit unit = split.getSecond();
        MeasureUnit measure = unit == ChronoUnit.DAYS ? MeasureUnit.DAY : unit == ChronoUnit.HOURS ? MeasureUnit.HOUR
                : unit == ChronoUnit.MINUTES ? MeasureUnit.MINUTE : MeasureUnit.SECOND;
        return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE).format(new Measure(split.getFirst(), measure));
    }

    /** The local date and time in the user's date/time format. */
    private static String formatDateTime(LocalDateTime dateTime, Context context) {
        return DateFormats.formatDateTime(dateTime.atZone(ZoneId.systemDefault()).toInstant(), context);
    }
}
