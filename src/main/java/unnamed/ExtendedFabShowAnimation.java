/*
 * Runs the show animation of an ExtendedFloatingActionButton. At start it cancels any previous
 * animator, stores the new one in the tracker, makes the button visible and sets its N to 2. At
 * end it clears the tracker and resets N to 0. performNow jumps to the shown end state without
 * animating.
 */
package unnamed;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import stasis.client.android.R;

public final class ExtendedFabShowAnimation extends VisibilityAnimatorHelper {
    public final ExtendedFloatingActionButton button;

    public ExtendedFabShowAnimation(ExtendedFloatingActionButton button, AnimatorState listener) {
        super(button, listener);
        this.button = button;
    }

    @Override
    public final int getMotionSpecRes() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override
    public final void onAnimationEnd() {
        this.tracker.currentAnimator = null;
        this.button.N = 0;
    }

    @Override
    public final boolean shouldCancel() {
        FabLogTag logTag = ExtendedFloatingActionButton.g0;
        // When the button is not visible, it cancels only if N is already 2. When it is visible,
        // it cancels unless N is 1.
        return this.button.getVisibility() != 0 ? this.button.N == 2 : this.button.N != 1;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimatorState tracker = this.tracker;
        Animator previous = (Animator) tracker.currentAnimator;
        if (previous != null) {
            // Cancels the previous animator so the tracker holds at most one running animator.
            previous.cancel();
        }
        tracker.currentAnimator = animator;
        // 0 is View.VISIBLE. The button is shown before the animation runs, so the animation plays
        // on a visible view.
        this.button.setVisibility(0);
        this.button.N = 2;
    }

    @Override
    public final void performNow() {
        this.button.setVisibility(0);
        // Resets alpha and both scales to 1, the fully shown state.
        this.button.setAlpha(1.0F);
        this.button.setScaleY(1.0F);
        this.button.setScaleX(1.0F);
    }
}
