/*
 * Advances a spinner ring at each animation repeat and resets the drawable's rotation count when
 * the animation starts; cancel and end do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class RepeatListener implements Animator.AnimatorListener {
    public final ProgressSpinnerDrawable owner;
    public final SpinnerRing state;

    public RepeatListener(ProgressSpinnerDrawable owner, SpinnerRing state) {
        this.owner = owner;
        this.state = state;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        ProgressSpinnerDrawable drawable = owner;
        SpinnerRing ring = state;
        drawable.applyTransformation(1.0f, ring, true);
        // The final trim and rotation become the starting values of the next cycle, and the colour
        // index wraps: with four colours, index 3 goes to 0.
        ring.startingStart = ring.startTrim;
        ring.startingEnd = ring.endTrim;
        ring.startingRotation = ring.rotation;
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        if (!drawable.finishing) {
            drawable.rotationCount += 1.0f;
            return;
        }
        // A finishing drawable restarts the animator with a 1332 ms duration, and that start fires
        // onAnimationStart, which sets rotationCount back to 0.
        drawable.finishing = false;
        animator.cancel();
        animator.setDuration(1332L);
        animator.start();
        if (ring.showArrow) {
            ring.showArrow = false;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        owner.rotationCount = 0.0f;
    }
}
