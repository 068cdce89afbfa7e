/*
 * Animation Property with two modes chosen by the constructor. Kind 0 animates the label opacity
 * of an ExtendedFloatingActionButton as a Float. Kind 1 reads and writes an ImageView's image
 * matrix. Both get and set switch on kind and use target in that mode's type.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabAnimationProperty extends Property {
    public final int kind;
    public final Object target;

    public FabAnimationProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.kind = 1;
        // Kind 1 keeps one Matrix and refills it on every get, so a value returned by get changes
        // on the next get; a caller that holds on to it must copy it.
        this.target = new Matrix();
    }

    public FabAnimationProperty(VisibilityAnimatorHelper visibilityAnimatorHelper) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        this.kind = 0;
        this.target = visibilityAnimatorHelper;
    }

    @Override
    public Object get(Object object) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) object;
                ColorStateList colorStateList = extendedFloatingActionButton.originalTextCsl;
                // Opacity is measured against the alpha of the original color for the current
                // drawable state, falling back to the default color of the helper's button.
                int colorForState = colorStateList.getColorForState(extendedFloatingActionButton.getDrawableState(), ((VisibilityAnimatorHelper) obj).button.originalTextCsl.getDefaultColor());
                int alpha = Color.alpha(colorForState);
                // Example: a state color of alpha 255 and a current text alpha of 128 give
                // (128/255)/(255/255), about 0.5, which is then passed to Interpolators.lerp with
                // 0 and 1.
                return Float.valueOf(Interpolators.lerp(0.0f, 1.0f, ((float) Color.alpha(extendedFloatingActionButton.getCurrentTextColor())) / 255.0f / (((float) alpha) / 255.0f)));
            default:
                Matrix matrix = (Matrix) obj;
                ImageView imageView = (ImageView) object;
                matrix.set(imageView.getImageMatrix());
                return matrix;
        }
    }

    @Override
    public void set(Object object, Object value) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) object;
                float floatValue = ((Float) value).floatValue();
                ColorStateList colorStateList = extendedFloatingActionButton.originalTextCsl;
                int colorForState = colorStateList.getColorForState(extendedFloatingActionButton.getDrawableState(), ((VisibilityAnimatorHelper) obj).button.originalTextCsl.getDefaultColor());
                int red = Color.red(colorForState);
                int green = Color.green(colorForState);
                int blue = Color.blue(colorForState);
                // The state color's alpha fraction and the animated value go through
                // Interpolators.lerp; the result is scaled back by 255 and truncated for
                // Color.argb, while red, green and blue stay those of the state color.
                float opacity = Interpolators.lerp(0.0f, ((float) Color.alpha(colorForState)) / ((float) 255), floatValue);
                ColorStateList faded = ColorStateList.valueOf(Color.argb((int) (opacity * ((float) 255)), red, green, blue));
                // At exactly 1.0 the original ColorStateList is restored instead of the single
                // faded color, which brings back the per-state text colors.
                if (floatValue == 1.0f) {
                    extendedFloatingActionButton.silentlyUpdateTextColor(extendedFloatingActionButton.originalTextCsl);
                    return;
                } else {
                    extendedFloatingActionButton.silentlyUpdateTextColor(faded);
                    return;
                }
            default:
                ((ImageView) object).setImageMatrix((Matrix) value);
                return;
        }
    }
}
