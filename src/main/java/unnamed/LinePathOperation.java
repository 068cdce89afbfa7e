/*
 * Path step that draws a straight line to the untransformed point (x, y).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import com.google.android.material.shape.ShapePath;

public final class LinePathOperation extends ShapePath.PathOperation {
    public float x;
    public float y;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        // The path is first mapped back through the inverse of the caller's matrix, so the lineTo
        // end point lands in local coordinates. The final step then re-applies the caller's
        // matrix.
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.x, this.y);
        path.transform(matrix);
    }
}
