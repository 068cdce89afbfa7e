/*
 * Margin layout params carrying two extra ints, extraPosition and extraSpace. Only the copy
 * constructor from another ExtraLayoutParams carries a value over, extraSpace; extraPosition
 * starts at 0 in every constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends ViewGroup.MarginLayoutParams {
    public int extraPosition;
    public int extraSpace = 0;

    public ExtraLayoutParams(ExtraLayoutParams extraLayoutParams) {
        super(extraLayoutParams);
        extraSpace = extraLayoutParams.extraSpace;
    }

    public ExtraLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtraLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtraLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
