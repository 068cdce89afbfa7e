package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/input_duration (InputDurationBinding implements it): the amount and unit
 * inputs of a duration; setAmount shows an amount in the amount field.
 */
public abstract class DurationInputBinding extends ViewDataBinding {

    public static final int NONE = 0;
    public String currentText;
    public final TextInputLayout amountLayout;
    public final TextInputLayout unitLayout;

    public DurationInputBinding(DataBindingComponent context, View anchor, TextInputLayout amountLayout, TextInputLayout unitLayout) {
        super(context, anchor, NONE);
        this.amountLayout = amountLayout;
        this.unitLayout = unitLayout;
    }

    /**
     * Subclasses react to each text change here.
     */
    public abstract void setAmount(String text);
}
