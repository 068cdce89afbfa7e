/*
 * Manages a view's alpha and layer type around an animation, and stores or clears a paused alpha
 * in the view's transition_pause_alpha tag. On start, a view with overlapping rendering and no
 * layer is switched to a hardware layer, and the switch is recorded. On end, the layer is cleared
 * only if that switch happened, and alpha is reset to 1 unless the animation ran in reverse. The
 * transition callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import stasis.client.android.R;

public final class TransitionPauseListener extends AnimatorListenerAdapter implements TransitionCallback {
   public final View view;
   public boolean layerTypeChanged = false;

    public TransitionPauseListener(View view) {
        this.view = view;
    }

    @Override
    public final void savePauseAlpha() {
        View target = this.view;
        // Visibility 0 is View.VISIBLE, so an invisible or gone view stores 0 instead of its
        // current alpha.
        float alpha = target.getVisibility() == 0 ? ViewUtils.implementation.getAlphaCompat(target) : 0.0F;
        target.setTag(R.id.transition_pause_alpha, Float.valueOf(alpha));
    }

    @Override
    public final void clearPauseAlpha() {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ViewUtils.implementation.setAlphaCompat(this.view, 1.0F);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        View target = this.view;
        if (this.layerTypeChanged) {
            target.setLayerType(0, null);
        }

        if (!isReverse) {
            TypeHelper helper = ViewUtils.implementation;
            helper.setAlphaCompat(target, 1.0F);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View target = this.view;
        if (target.hasOverlappingRendering() && target.getLayerType() == 0) {
            this.layerTypeChanged = true;
            target.setLayerType(2, null);
        }
    }

    @Override
    public final void onTransitionEnd(TransitionRef transition) {
    }

    @Override
    public final void onTransitionPause(TransitionRef transition) {
    }

    @Override
    public final void onTransitionResume(TransitionRef transition) {
    }

    @Override
    public final void onTransitionStart(TransitionRef transition) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The one-argument form counts as a forward end, so alpha is reset to 1.
        this.onAnimationEnd(animator, false);
    }
}
