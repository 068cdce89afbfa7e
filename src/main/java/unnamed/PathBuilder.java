/*
 * Builds up a shape as two parallel lists while tracking the current point and heading angle.
 * pathOps holds the line operations that transformTo later replays into an android Path. arcOps
 * holds shadow operations, including the corner arcs that lineTo inserts when the heading turns.
 * The constructor calls reset, starting at point (0, 0) with heading 270.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList pathOps = new ArrayList();
    public final ArrayList arcOps = new ArrayList();
    public float currentX;
    public float currentY;
    public float currentAngle;
    public float endAngle;
    public float pivotX;

    public PathBuilder() {
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void arcTo(float angle) {
        float current = this.currentAngle;
        if (current != angle) {
            // Clockwise turn from 0 to 360: from 270 to 0 it is 90 and an arc is recorded; from
            // 270 to 180 it is 270, so nothing is added and currentAngle stays.
            float sweep = ((angle - current) + 360.0f) % 360.0f;
            if (!(sweep > 180.0f)) {
                float x = this.currentX;
                float y = this.currentY;
                ArcPathOperation arc = new ArcPathOperation(x, y, x, y);
                arc.startAngle = this.currentAngle;
                arc.sweepAngle = sweep;
                ArcShadowOperation arcShadow = new ArcShadowOperation(arc);
                this.arcOps.add(arcShadow);
                this.currentAngle = angle;
            }
        }
    }

    public final void transformTo(Matrix matrix, Path path) {
        ArrayList arrayList = this.pathOps;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathOperation) arrayList.get(i)).applyToPath(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        LinePathOperation line = new LinePathOperation();
        line.x = x;
        line.y = y;
        this.pathOps.add(line);
        LineShadowOperation shadow = new LineShadowOperation(line, this.currentX, this.currentY);
        // The line's own angle plus 270 is both the target of the corner arc and the new heading.
        float angle = shadow.getAngle() + 270.0f;
        float nextAngle = shadow.getAngle() + 270.0f;
        arcTo(angle);
        this.arcOps.add(shadow);
        this.currentAngle = nextAngle;
        this.currentX = x;
        this.currentY = y;
    }

    public final void reset(float startY, float startAngle, float sweepAngle) {
        this.pivotX = startY;
        this.currentX = 0.0f;
        this.currentY = startY;
        this.currentAngle = startAngle;
        // Kept within 0 to 360: a start of 270 with a sweep of 180 gives 90.
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        this.pathOps.clear();
        this.arcOps.clear();
    }
}
