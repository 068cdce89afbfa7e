/*
 * Exposes a view's padding on each side and its layout parameters.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewSizing {

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();

    int getPaddingTop();

    int getPaddingBottom();
}
