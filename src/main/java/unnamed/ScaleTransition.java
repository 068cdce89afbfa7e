/*
 * Creates scale animators for views appearing and disappearing, with factors applied to the view's
 * current scale; reversed swaps which configured factor each direction uses.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class ScaleTransition implements AnimatorProvider {
    /**
     * startScale and endScale are 0 unless they are set.
     */
    public float startScale;
    public float endScale;
    public boolean reversed;

    /**
     * Factors multiply the current scale: with scaleX 2, start 0.8 and end 1, the animation runs
     * from 1.6 to 2. The restore listener receives the original scales.
     */
    public static ObjectAnimator createScaleAnimator(View child, float startScale, float endScale) {
        float scaleX = child.getScaleX();
        float scaleY = child.getScaleY();
        ObjectAnimator ofPropertyValuesHolder =
                ObjectAnimator.ofPropertyValuesHolder(
                        child,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX * startScale, scaleX * endScale),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY * startScale, scaleY * endScale));
        ofPropertyValuesHolder.addListener(new ScaleRestoreListener(child, scaleX, scaleY));
        return ofPropertyValuesHolder;
    }

    @Override // unnamed.AnimatorProvider
    public final Animator createAppearAnimator(View view) {
        // Appearing always ends at factor 1, and disappearing always starts there.
        return this.reversed
                ? createScaleAnimator(view, this.endScale, 1.0f)
                : createScaleAnimator(view, this.startScale, 1.0f);
    }

    @Override // unnamed.AnimatorProvider
    public final Animator createDisappearAnimator(View view) {
        return this.reversed
                ? createScaleAnimator(view, 1.0f, this.startScale)
                : createScaleAnimator(view, 1.0f, this.endScale);
    }

}
