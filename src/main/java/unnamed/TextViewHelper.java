/*
 * Static helper that passes a unit and a line height straight to TextView.setLineHeight.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewHelper {

    public static void setLineHeight(TextView view, int unit, float lineHeight) {
        view.setLineHeight(unit, lineHeight);
    }
}
