package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * Click on the local schedule form's start date button (kind 8, the only kind the code names):
 * opens a date picker on the date the button shows; the picked date goes to
 * {@link ScheduleDateSelected}, which shows it on the button.
 */
public final class DateSelectListener implements View.OnClickListener {
    public final TextRowBinding holder;
    public final Context context;
    public final Fragment fragment;
    public final int kind;

    public DateSelectListener(TextRowBinding holder, Context context, Fragment fragment, int kind) {
        this.holder = holder;
        this.context = context;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Button dateButton = ((MultiKindHolder) holder.quaternary).first;
        LocalDate date = LocalDate.parse(dateButton.getText(), DateFormats.dateFormatter(context));
        // The picker's selection is the date's midnight in UTC, in epoch milliseconds.
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
                .build();
        picker.addOnPositiveButtonClickListener(new ScheduleDateSelected(holder, context)::invoke);
        picker.show(fragment.getChildFragmentManager(), picker.toString());
    }
}
