/*
 * Drawable constant state carrying a RectF alongside the shape appearance; the copy constructor
 * shares the same RectF reference, and newDrawable binds a new RectShapeDrawable to this state and
 * invalidates it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawable extends ShapeState {
    public final RectF rect;

    public RectDrawable(ShapeAppearance base, RectF size){
        super(base);
        this.rect = size;
    }

    public RectDrawable(RectDrawable state) {
        super(state);
        this.rect = state.rect;
    }

    @Override
    public final Drawable newDrawable() {
        RectShapeDrawable drawable = new RectShapeDrawable(this);
        drawable.rectState = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
