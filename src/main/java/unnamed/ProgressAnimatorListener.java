/*
 * Animator listener bound to a TrimSpinnerState, where kind chooses which callback acts. Kind 0
 * advances the color index on each repeat, kind 1 resets the drawable and reports when the
 * animation ends, and every other combination only calls the superclass.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    // 0 advances the color index on repeat, 1 notifies the callback on end.
    public final int kind;
    public final TrimSpinnerState drawable;

    public ProgressAnimatorListener(TrimSpinnerState drawable, int kind) {
        super();
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animation);
                TrimSpinnerState trimSpinnerState = this.drawable;
                // Adds STEPS.length and wraps by the color count: index 1 with 4 steps and 3
                // colors gives (1 + 4) % 3 = 2. The colors array must not be empty, because its
                // length is the divisor.
                trimSpinnerState.colorIndex = (trimSpinnerState.colorIndex + TrimSpinnerState.STEPS.length) % trimSpinnerState.spec.colors.length;
                return;
            default:
                super.onAnimationRepeat(animation);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animation);
                TrimSpinnerState trimSpinnerState = this.drawable;
                // The state is reset before the callback runs, so the callback sees the reset
                // drawable. A null callback simply skips the report.
                trimSpinnerState.resetState();
                AnimationCallback callback = trimSpinnerState.callback;
                if (callback != null) {
                    callback.onAnimationEnd((AnimatedDrawable) trimSpinnerState.animatedDrawable);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }
}
