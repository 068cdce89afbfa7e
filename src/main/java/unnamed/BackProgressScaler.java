/*
 * Shrinks a view in step with back-gesture progress and animates it back to full size. The
 * constructor reads two maximum shrink distances from resources. applyProgress turns them into
 * fractions of the view's current size, scales the view toward its bottom edge, and counter-scales
 * each direct child vertically. createResetAnimator returns the view's scaleX and scaleY, and each
 * child's scaleY, to 1. Only child scaleY is changed, so the reset does not need to touch child
 * scaleX.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import stasis.client.android.R;

public final class BackProgressScaler extends BackProgressBase {
  /**
   * Maximum horizontal shrink, in pixels, from the dimension resource; applyProgress divides it by
   * the view width.
   */
  public final float maxScaleXDistance;
  /**
   * Maximum vertical shrink, in pixels; applyProgress divides it by the view height.
   */
  public final float maxScaleYDistance;

  public BackProgressScaler(View view) {
    super(view);
    Resources resources = view.getResources();
    this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
    this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
  }

  public final AnimatorSet createResetAnimator() {
    AnimatorSet set = new AnimatorSet();
    // Each playTogether call adds more animators to the same set, so the view's and every child's
    // animators all start together when the set runs.
    set.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.view, View.SCALE_X, new float[]{1.0f}), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, new float[]{1.0f})});
    if (this.view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) this.view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        set.playTogether(new Animator[]{ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, new float[]{1.0f})});
      }
    }
    set.setInterpolator(new AnimationInterpolator(1));
    return set;
  }

  /**
   * Takes raw gesture progress and maps it through the inherited interpolator before it is used as
   * the blend amount.
   */
  public final void applyProgress(float progress) {
    float interpolation = this.interpolator.getInterpolation(progress);
    float width = (float) this.view.getWidth();
    float height = (float) this.view.getHeight();
    // Skips views that have not been laid out, which avoids dividing by a zero width or height.
    // For example, a 48-pixel distance on a 400-pixel-wide view gives a fraction of 0.12, and
    // scaleX is 1 minus the interpolated part of that.
    if (width > 0.0f && height > 0.0f) {
      float maxScaleXFraction = this.maxScaleXDistance / width;
      float maxScaleYFraction = this.maxScaleYDistance / height;
      float scaleXDelta = Interpolators.lerp(0.0f, maxScaleXFraction, interpolation);
      float scaleYDelta = Interpolators.lerp(0.0f, maxScaleYFraction, interpolation);
      float scaleX = 1.0f - scaleXDelta;
      float scaleY = 1.0f - scaleYDelta;
      // The guard keeps a NaN scale from being written to the view.
      if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
        this.view.setScaleX(scaleX);
        // Pivoting at the full height keeps the bottom edge fixed while the view shrinks upward.
        this.view.setPivotY(height);
        this.view.setScaleY(scaleY);
        if (this.view instanceof ViewGroup) {
          ViewGroup viewGroup = (ViewGroup) this.view;
          for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // A pivot at minus the child's top puts each child's pivot on the parent's top edge,
            // in the child's own coordinates.
            child.setPivotY((float) (-child.getTop()));
            // The child's effective vertical scale is the parent's scaleY times scaleX/scaleY,
            // which equals scaleX, so child content scales evenly on both axes. A zero scaleY
            // falls back to 1 so there is no division by zero.
            child.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
          }
        }
      }
    }
  }
}
