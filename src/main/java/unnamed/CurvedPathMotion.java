/*
 * Draws the move between two points as one quadratic curve that bends around a corner of their
 * bounding box.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import androidx.transition.PathMotion;

public final class CurvedPathMotion extends PathMotion {
    @Override // unnamed.PathMotionBase
    public final Path getPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        // From (0,100) to (50,0) startY is larger, so the control point is (50,100); otherwise it
        // is (startX, endY).
        PointF control = startY > endY ? new PointF(endX, startY) : new PointF(startX, endY);
        path.quadTo(control.x, control.y, endX, endY);
        return path;
    }
}
