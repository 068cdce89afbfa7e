/*
 * Drives a view's alpha from a ValueAnimator: each frame's animated value is handed to
 * ColorUtils.lerp with 0 and 1 as its input range, moving the view between startAlpha and
 * endAlpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final View view;
    public final float startAlpha;
    public final float endAlpha;

    public AlphaAnimatorListener(final View view, final float startAlpha, final float endAlpha) {
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The animator must produce Float values; any other type fails this cast.
        final float animatedValue = (Float) animation.getAnimatedValue();
        this.view.setAlpha(ColorUtils.lerp(this.startAlpha, this.endAlpha, 0.0f, 1.0f, animatedValue, false));
    }
}
