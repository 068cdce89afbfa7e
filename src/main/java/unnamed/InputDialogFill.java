package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills a single-input dialog from its arguments (the input's text) and sets its cancel and confirm
 * buttons. (Moved out of the merged MultiActionHandler, case 9.)
 */
public final class InputDialogFill implements Function1 {
    public final InputFormBinding target;
    public final ClickContext payload;

    public InputDialogFill(InputFormBinding target, ClickContext payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        InputFormBinding binding = (InputFormBinding) target;
        ClickContext clickContext = (ClickContext) payload;
        Arguments arguments = (Arguments) argument;
        TextView editText = ((TextInputLayout) binding.second).getEditText();
        if (editText != null) {
            editText.setText(arguments.text);
        }
        ((Button) binding.third).setOnClickListener(new ClickHandler(9, clickContext));
        ((Button) binding.first).setOnClickListener(new AssignmentClickListener(arguments, 8, clickContext));
        return Unit.INSTANCE;
    }
}
