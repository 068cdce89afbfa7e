/*
 * Callbacks that check a RectF2, build one from endpoints, angle, length and width, and fill a
 * rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface PathSink {

    boolean isValid(RectF2 path);

    RectF2 makeSegment(float x1, float y1, float x2, float y2, float angle, float length, float width);

    void fillRect(RectF r, float w, RectF2 p);
}
