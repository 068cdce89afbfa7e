package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base class for a validator that watches one text input, with a second layout available to
 * subclasses.
 */
public abstract class TextInputValidatorBase extends ViewDataBinding {

    public static final int NONE = 0;
    public String currentText;
    public final TextInputLayout amountLayout;
    public final TextInputLayout unitLayout;

    public TextInputValidatorBase(DataBindingComponent context, View anchor, TextInputLayout amountLayout, TextInputLayout unitLayout) {
        super(context, anchor, NONE);
        this.amountLayout = amountLayout;
        this.unitLayout = unitLayout;
    }

    /**
     * Subclasses react to each text change here.
     */
    public abstract void setAmount(String text);
}
