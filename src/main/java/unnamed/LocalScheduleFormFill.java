/*
 * Fills the local schedule form when invoked with the form's ScheduleArguments: a present
 * currentSchedule means update mode, and a null one means add mode. It writes the schedule info
 * into the info field and sets the submit button's title and description. It shows the start date
 * and time on the two picker buttons, using now when there is no schedule. It then loads the
 * duration unit dropdown and the amount from the schedule's interval, or from the defaults, and
 * attaches the submit listener last. The TextRowBinding payload supplies the views: secondary is
 * the info layout, primary the submit button, tertiary the duration inputs, and quaternary the
 * date and time buttons.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.schedules.LocalScheduleFormDialogFragment;
import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * Fills the local schedule form from its arguments: info, start date and time pickers, interval
 * amount and unit, and the add or update button. (Moved out of the merged MultiActionHandler, case
 * 15.)
 */
public final class LocalScheduleFormFill implements Function1 {
    public final Fragment target;
    public final TextRowBinding payload;

    public LocalScheduleFormFill(Fragment target, TextRowBinding payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        // The cast requires target to be a LocalScheduleFormDialogFragment; any other fragment
        // throws ClassCastException here.
        Fragment fragment = (LocalScheduleFormDialogFragment) target;
        TextRowBinding holder = (TextRowBinding) payload;
        ScheduleArguments arguments = (ScheduleArguments) argument;
        Context context = fragment.requireContext();
        TextInputLayout infoLayout = (TextInputLayout) holder.secondary;
        Button submitButton = (Button) holder.primary;
        TextView editText = infoLayout.getEditText();
        // getEditText can return null when the layout holds no edit text, and in that case the
        // info field is left untouched.
        if (editText != null) {
            Schedule schedule = arguments.currentSchedule;
            // In add mode the text is set to null, which the TextView shows as empty.
            editText.setText(schedule != null ? schedule.info : null);
        }
        Schedule schedule = arguments.currentSchedule;
        // A null schedule means add mode. It selects the add title and hint, and the date
        // and time default to now.
        submitButton.setText(fragment.getString(schedule == null ? R.string.schedule_add_button_title : R.string.schedule_update_button_title));
        submitButton.setContentDescription(fragment.getString(schedule == null ? R.string.schedule_add_button_hint : R.string.schedule_update_button_hint));
        LocalDateTime dateTime;
        if (schedule != null) {
            dateTime = schedule.start;
        } else {
            dateTime = null;
        }
        Context formContext = fragment.requireContext();
        // Read from the app's private config file and handed to the time button's listener below.
        SharedPreferences sharedPreferences = formContext.getSharedPreferences("stasis.client_android.persistence.config", Context.MODE_PRIVATE);
        sharedPreferences.getClass();
        if (dateTime == null) {
            dateTime = LocalDateTime.now();
        }
        // The first slot is the date button and the second the time button.
        MultiKindHolder pickers = (MultiKindHolder) holder.quaternary;
        Button dateButton = (Button) pickers.first;
        Button timeButton = (Button) pickers.second;
        dateTime.getClass();
        // The local date and time are placed in the device's default zone before formatting, so
        // they show as stored, with no shift between zones.
        String dateText = DateFormats.dateFormatter(formContext).format(dateTime.atZone(ZoneId.systemDefault()));
        dateText.getClass();
        dateButton.setText(dateText);
        String timeText = (DateFormats.timeFormatter(formContext)).format(dateTime.atZone(ZoneId.systemDefault()));
        timeText.getClass();
        timeButton.setText(timeText);
        dateButton.setOnClickListener(new DateSelectListener(holder, formContext, fragment, 8));
        // Both picker listeners get the holder, a context and the fragment; only the time listener
        // also gets the preferences read above.
        timeButton.setOnClickListener(new ActionClickListener(holder, formContext, sharedPreferences, fragment, 3));
        Duration interval;
        if (schedule != null) {
            interval = schedule.interval;
        } else {
            interval = null;
        }
        Context durationContext = fragment.requireContext();
        Iterable units = DurationDefaults.units;
        // collectionSizeOrDefault gives the initial capacity, with 10 as the default. One label is
        // added per unit in iteration order, so adapter positions follow the order of
        // DurationDefaults.units.
        int capacity = CollectionUtils.collectionSizeOrDefault(units, 10);
        ArrayList list = new ArrayList(capacity);
        for (ChronoUnit unit : (Iterable<ChronoUnit>) units) {
            list.add(TextFormatter.unitLabel(unit, durationContext));
        }
        ArrayAdapter adapter = new ArrayAdapter(durationContext, R.layout.dropdown_duration_type_item, list);
        // first holds the amount and second the ChronoUnit. With no schedule the defaults are
        // shown.
        Pair duration;
        if (interval != null) {
            duration = TextFormatter.splitDuration(interval);
        } else {
            duration = DurationDefaults.defaultDuration;
        }
        // The amount and the unit input come from the duration binding in the holder's tertiary
        // slot.
        DurationInputBinding validator = (DurationInputBinding) holder.tertiary;
        validator.amountLayout.setStartIconDrawable(null);
        // intValue drops any fraction and wraps a long outside int range, so the amount field
        // shows the int form of the pair's first value.
        validator.setAmount(String.valueOf(((Number) duration.getFirst()).intValue()));
        EditText unitEditText = validator.unitLayout.getEditText();
        AutoCompleteTextView view;
        // The instanceof test makes a unit field that is null or not an AutoCompleteTextView skip
        // the adapter and the text instead of failing a cast.
        if (unitEditText instanceof AutoCompleteTextView) {
            view = (AutoCompleteTextView) unitEditText;
        } else {
            view = null;
        }
        if (view != null) {
            view.setAdapter(adapter);
        }
        if (view != null) {
            // Passing false sets the text without filtering, so the dropdown does not
            // open.
            view.setText(TextFormatter.unitLabel((ChronoUnit) duration.getSecond(), durationContext), false);
        }
        // Attached last, after every field holds its initial value; the listener receives the same
        // arguments that chose add or update mode above.
        submitButton.setOnClickListener(new ActionClickListener(holder, context, arguments, fragment, 2));
        return Unit.INSTANCE;
    }
}
