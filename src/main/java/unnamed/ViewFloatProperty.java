/*
 * Float attribute of a View picked by id: 0 alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX,
 * and any other id rotationY. get and set share this mapping, so a value read with one id is
 * written back to the same attribute.
 */
package unnamed;

import android.view.View;

public final class ViewFloatProperty extends CoroutineUtil {
    public final int propertyId;

    public ViewFloatProperty(int propertyId) {
        this.propertyId = propertyId;
    }

    @Override // unnamed.CoroutineUtil
    public final float get(Object obj) {
        // Ids outside 0 to 4, negatives included, fall to rotationY instead of failing.
        switch (this.propertyId) {
            case 0:
                // The target must be a View, or the cast throws.
                return ((View) obj).getAlpha();
            case 1:
                return ((View) obj).getScaleX();
            case 2:
                return ((View) obj).getScaleY();
            case 3:
                return ((View) obj).getRotation();
            case 4:
                return ((View) obj).getRotationX();
            default:
                return ((View) obj).getRotationY();
        }
    }

    @Override // unnamed.CoroutineUtil
    public final void set(Object obj, float f) {
        switch (this.propertyId) {
            case 0:
                ((View) obj).setAlpha(f);
                break;
            case 1:
                ((View) obj).setScaleX(f);
                break;
            case 2:
                ((View) obj).setScaleY(f);
                break;
            case 3:
                ((View) obj).setRotation(f);
                break;
            case 4:
                ((View) obj).setRotationX(f);
                break;
            default:
                ((View) obj).setRotationY(f);
                break;
        }
    }
}
