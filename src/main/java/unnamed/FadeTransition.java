/*
 * Creates fade animators for a view appearing and disappearing. Each runs a plain 0-to-1
 * animation, hands the alpha range to an update listener and gives a restore listener the view's
 * resting alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class FadeTransition implements AnimatorProvider {
    @Override // unnamed.AnimatorProvider
    public final Animator createAppearAnimator(View view) {
        // Resting alpha is the current alpha, or 1 when the view is fully transparent, so a view
        // at 0.5 fades in from 0 to 0.5 while a hidden view fades in to 1.
        float f;
        if (view.getAlpha() == 0.0f) {
            f = 1.0f;
        } else {
            f = view.getAlpha();
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AlphaUpdateListener(view, 0.0f, f));
        ofFloat.addListener(new AlphaRestoreListener(view, f));
        return ofFloat;
    }

    @Override // unnamed.AnimatorProvider
    public final Animator createDisappearAnimator(View view) {
        float f;
        if (view.getAlpha() == 0.0f) {
            f = 1.0f;
        } else {
            f = view.getAlpha();
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AlphaUpdateListener(view, f, 0.0f));
        ofFloat.addListener(new AlphaRestoreListener(view, f));
        return ofFloat;
    }
}
