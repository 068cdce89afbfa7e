package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.UUID;

import kotlin.text.StringsKt;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * Click listeners of the form dialogs, told apart by kind; what first to fourth hold depends on the
 * kind. Kind 6 (the rule form's add or update button, set by RuleFormFill): hands the rule made
 * from the form to the form's arguments, says so and closes the form; an empty pattern shows an
 * error on its field instead.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // ---- schedule form (LocalScheduleFormFill): kinds 2 and 3 ----
            // Kind 2 (the add or update button): hands the schedule made from the form to the
            // form's arguments and closes the form; an empty info or an amount that is not a
            // positive number shows an error on its field instead.
            case 2: {
                TextRowBinding holder = (TextRowBinding) first;
                Context context = (Context) second;
                ScheduleArguments arguments = (ScheduleArguments) third;
                DialogFragment fragment = (DialogFragment) fourth;
                TextInputLayout infoLayout = (TextInputLayout) holder.secondary;
                DurationInputBinding duration = (DurationInputBinding) holder.tertiary;
                MultiKindHolder pickers = (MultiKindHolder) holder.quaternary;
                EditText infoText = infoLayout.getEditText();
                EditText amountText = duration.amountLayout.getEditText();
                EditText unitText = duration.unitLayout.getEditText();
                String info = infoText != null ? infoText.getText().toString().trim() : "";
                Long amount = StringsKt.toLongOrNull(amountText != null ? amountText.getText().toString().trim() : "");
                infoLayout.setError(info.isEmpty() ? context.getString(R.string.schedule_info_error) : null);
                boolean amountValid = amount != null && amount > 0;
                duration.amountLayout.setError(amountValid ? null : context.getString(R.string.duration_amount_error));
                if (info.isEmpty() || !amountValid) {
                    return;
                }
                // The unit is the one whose label the dropdown shows.
                String unitLabel = unitText != null ? unitText.getText().toString() : "";
                ChronoUnit unit = null;
                for (ChronoUnit candidate : DurationDefaults.units) {
                    if (TextFormatter.unitLabel(candidate, context).equals(unitLabel)) {
                        unit = candidate;
                    }
                }
                LocalDate date = LocalDate.parse(pickers.first.getText(), DateFormats.dateFormatter(context));
                LocalTime time = DateFormats.parseTime(pickers.second.getText(), context);
                // A new schedule gets a new id; an updated one keeps its id, visibility and
                // creation time.
                Schedule current = arguments.currentSchedule;
                Instant now = Instant.now();
                arguments.onScheduleActionRequested.invoke(new Schedule(
                        current != null ? current.id : UUID.randomUUID(),
                        info,
                        current != null && current.isPublic,
                        LocalDateTime.of(date, time),
                        Duration.of(amount, unit),
                        current != null ? current.created : now,
                        now));
                fragment.dismiss();
                return;
            }
            // Kind 3 (the start time button): opens a time picker on the time the button shows,
            // with a 24-hour clock for the ISO format; the picked time is shown on the button.
            case 3: {
                TextRowBinding holder = (TextRowBinding) first;
                Context context = (Context) second;
                SharedPreferences preferences = (SharedPreferences) third;
                Fragment fragment = (Fragment) fourth;
                Button timeButton = ((MultiKindHolder) holder.quaternary).second;
                LocalTime time = DateFormats.parseTime(timeButton.getText(), context);
                String format = preferences.getString("date_time_format", "system");
                MaterialTimePicker picker = new MaterialTimePicker.Builder()
                        .setTimeFormat("iso".equals(format) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H)
                        .setHour(time.getHour())
                        .setMinute(time.getMinute())
                        .build();
                picker.addOnPositiveButtonClickListener(v -> timeButton.setText(
                        LocalTime.of(picker.getHour(), picker.getMinute()).format(DateFormats.timeFormatter(context))));
                picker.show(fragment.getChildFragmentManager(), picker.toString());
                return;
            }

            // ---- rule form (RuleFormFill): kind 6 ----
            case 6: {
                DialogFragment fragment = (DialogFragment) first;
                Map definitions = (Map) second;
                MultiViewBinding binding = (MultiViewBinding) third;
                RuleFormArguments arguments = (RuleFormArguments) fourth;
                RowModel rule = arguments.rule;
                // The default label is not among the definition labels, so it gives no
                // definition: a rule of all definitions.
                String label = ((AutoCompleteTextView) binding.second).getText().toString();
                UUID definition = (UUID) definitions.get(label);
                int checked = ((MaterialButtonToggleGroup) binding.fourth).getCheckedButtonId();
                RuleOperation operation = checked == R.id.rule_details_operation_exclude ? ExclusionLoader.INSTANCE : EmptyLoader.INSTANCE;
                EditText directoryText = ((TextInputLayout) binding.third).getEditText();
                EditText patternText = ((TextInputLayout) binding.fifth).getEditText();
                String directory = directoryText != null ? directoryText.getText().toString() : "";
                String pattern = patternText != null ? patternText.getText().toString() : "";
                // A rule with no pattern would match nothing under its directory.
                ((TextInputLayout) binding.fifth).setError(pattern.isEmpty() ? fragment.getString(R.string.rule_pattern_error) : null);
                if (pattern.isEmpty()) {
                    return;
                }
                // A new rule has id 0, so it is stored under a new id; an updated rule keeps its id.
                arguments.onSubmit.invoke(new RowModel(rule != null ? rule.id : 0L, operation, directory, pattern, definition));
                Context context = fragment.requireContext();
                Toast.makeText(context, context.getString(rule == null ? R.string.toast_rule_created : R.string.toast_rule_updated), Toast.LENGTH_SHORT).show();
                fragment.dismiss();
                return;
            }
        }
    }
}
