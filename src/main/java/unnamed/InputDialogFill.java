package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills a single-input dialog from its arguments (the secret to export) and sets its cancel and
 * confirm buttons. (Moved out of the merged MultiActionHandler, case 9.)
 */
public final class InputDialogFill implements Function1 {
    public final InputFormBinding target;
    public final DialogFragment payload;

    public InputDialogFill(InputFormBinding target, DialogFragment payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        InputFormBinding binding = (InputFormBinding) target;
        DialogFragment clickContext = (DialogFragment) payload;
        Arguments arguments = (Arguments) argument;
        TextView editText = ((TextInputLayout) binding.second).getEditText();
        if (editText != null) {
            editText.setText(arguments.secret);
        }
        ((Button) binding.third).setOnClickListener(new ClickHandler(9, clickContext));
        ((Button) binding.first).setOnClickListener(new AssignmentClickListener(arguments, 8, clickContext));
        return Unit.INSTANCE;
    }
}
