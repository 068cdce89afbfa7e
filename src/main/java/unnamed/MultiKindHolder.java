package unnamed;

import android.widget.Button;

/**
 * The start date and time pickers of the local schedule form: first is the button that shows the
 * start date and opens the date picker, second the one that shows the start time and opens the
 * time picker.
 */
public final class MultiKindHolder {
    public final Button first;
    public final Button second;

    public MultiKindHolder(Button first, Button second) {
        this.first = first;
        this.second = second;
    }
}
