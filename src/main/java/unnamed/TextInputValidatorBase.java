package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base class for a validator that watches one text input, with a second layout available to
 * subclasses.
 */
public abstract class TextInputValidatorBase extends TextInputValidator {

    public static final int NONE = 0;
    public String currentText;
    public final TextInputLayout inputLayout;
    public final TextInputLayout secondaryInputLayout;

    public TextInputValidatorBase(ComponentContext context, View anchor, TextInputLayout inputLayout, TextInputLayout secondaryInputLayout) {
        super(context, anchor, NONE);
        this.inputLayout = inputLayout;
        this.secondaryInputLayout = secondaryInputLayout;
    }

    /**
     * Subclasses react to each text change here.
     */
    public abstract void onValueChanged(String text);
}
