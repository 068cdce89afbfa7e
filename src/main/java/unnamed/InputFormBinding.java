package unnamed;

import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of a single-input dialog that InputDialogFill fills: first is the confirm button, second
 * the text input, third the cancel button.
 */
public final class InputFormBinding {
    public final Button first;
    public final TextInputLayout second;
    public final Button third;

    public InputFormBinding(Button first, TextInputLayout second, Button third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
