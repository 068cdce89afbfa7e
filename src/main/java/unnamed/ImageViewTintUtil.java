/*
 * Static helpers that read and write an ImageView's image tint list and tint mode. Each forwards
 * straight to the matching ImageView accessor.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public abstract class ImageViewTintUtil {

    /**
     * This returns the tint applied to the image drawable, not the view's background tint.
     */
    public static ColorStateList getTintList(ImageView imageView) {
        return imageView.getImageTintList();
    }

    /**
     * Calls {@link ImageView#setImageTintList(ColorStateList)}.
     */
    public static void setTintList(ImageView imageView, ColorStateList tintList) {
        imageView.setImageTintList(tintList);
    }

    public static PorterDuff.Mode getTintMode(ImageView imageView) {
        return imageView.getImageTintMode();
    }

    /**
     * Calls {@link ImageView#setImageTintMode(PorterDuff.Mode)}.
     */
    public static void setTintMode(ImageView imageView, PorterDuff.Mode mode) {
        imageView.setImageTintMode(mode);
    }
}
