package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.time.LocalTime;

/**
 * Confirmation of the recover screen's time picker: keeps the picked time in the screen's state
 * and shows it on the button that opened the picker.
 */
public final class TimePickedListener implements View.OnClickListener {
    public final Button button;
    public final MaterialTimePicker picker;
    public final Context context;
    public final RecoverState state;

    public TimePickedListener(Button button, MaterialTimePicker picker, Context context, RecoverState state) {
        this.button = button;
        this.picker = picker;
        this.context = context;
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        LocalTime time = LocalTime.of(picker.getHour(), picker.getMinute());
        state.time = time;
        button.setText(time.format(DateFormats.timeFormatter(context)));
    }
}
