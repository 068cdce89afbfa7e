/*
 * Animation that drives a SwipeRefreshLayout. The mode fixed at construction decides what each
 * frame changes: progress forward, progress backward, moving the target toward a computed end
 * while shrinking the arrow, or passing the time to layout.k.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {

    public final int mode;

    public final SwipeRefreshLayout layout;

    public SwipeProgressAnimation(SwipeRefreshLayout layout, int i) {
        super();
        this.mode = i;
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {

        SwipeRefreshLayout layout = this.layout;
        switch (mode) {
            case 0:
                // Mode 0 sets the progress equal to the interpolated time, from 0 to 1.
                layout.setAnimationProgress(interpolatedTime);
                break;
            case 1:
                // Mode 1 runs the progress the other way, from 1 to 0.
                layout.setAnimationProgress(1 - interpolatedTime);
                break;
            case 2:
                {
                    // The end is C minus |B|, and the offset passed on is relative to the current
                    // top, so each frame moves only by the remaining delta. Example: start 10, end
                    // 100, time 0.5 and top 30 give 10 + 45 - 30 = 25.
                    int endTarget = (layout.C - Math.abs(layout.B));
                    int startTarget = layout.A;
                    int targetPos =
                            (startTarget + (int)((endTarget - startTarget) * interpolatedTime))
                                    - layout.y.getTop();
                    layout.setTargetOffsetTopAndBottom(targetPos);
                    SpinnerDrawable progress = layout.E;
                    float arrowScale = 1 - interpolatedTime;
                    SpinnerRing ring = progress.ring;
                    // The arrow scale is written only when it changes, then the drawable is
                    // invalidated so it redraws.
                    if (arrowScale != ring.arrowScale) {
                        ring.arrowScale = arrowScale;
                    }
                    progress.invalidateSelf();
                }
                break;
            default:
                // Any other mode passes the interpolated time to layout.k.
                layout.k(interpolatedTime);
                break;
        }
    }
}
