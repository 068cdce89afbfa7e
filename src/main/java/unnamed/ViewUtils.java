/*
 * Picks a ViewOperations implementation once, when the class loads: ViewOperationsApi29 on SDK 29
 * and above, the base ViewOperations below that. Both static helpers forward to it, so callers get
 * the version-specific code without checking.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    /**
     * Public and not final, so assigning a new implementation redirects every later helper call.
     */
    public static ViewOperations implementation;
    public static final FabLogTag TRANSLATION_ALPHA;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            implementation = new ViewOperationsApi29();
        } else {
            implementation = new ViewOperations();
        }
        // Float-typed tag named "translationAlpha", built after the implementation is chosen.
        TRANSLATION_ALPHA = new FabLogTag(Float.class, "translationAlpha", 17);
        new FabLogTag(Rect.class, "clipBounds", 18);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        implementation.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setChildVisibility(View view, int visibility) {
        implementation.setChildVisibility(view, visibility);
    }
}
