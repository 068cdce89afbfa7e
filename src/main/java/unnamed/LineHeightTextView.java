/*
 * Text view that, after applying a text appearance, also takes a line height from that
 * appearance's style when the theme enables it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import stasis.client.android.R;

public final class LineHeightTextView extends BaseTextView {
    public LineHeightTextView(Context context, AttributeSet set, int n) {
        super(context, set, n);
    }

    @Override
    public final void setTextAppearance(Context context, int n) {
        super.setTextAppearance(context, n);
        // A theme attribute can switch this step off; true is passed as the fallback value.
        if (ThemeAttrs.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(n, Styleables.TEXT_APPEARANCE);
            final Context context2 = this.getContext();
            final int notFound = -1;
            int lineHeight = notFound;
            // first non-negative value of the two candidate attributes wins
            for (int i = 0; i < 2; ++i) {
                if (lineHeight >= 0) {
                    break;
                }
                // Style index 2 is read first, and index 4 only if the first read gives a negative
                // value; -1 is passed as the not-found value.
                lineHeight = JsonUtil.readDimension(context2, obtainStyledAttributes, new int[] { 2, 4 }[i], notFound);
            }
            // The typed array is recycled once both reads are done, before the value is applied.
            obtainStyledAttributes.recycle();
            // If neither attribute gave a non-negative value, the line height set earlier is kept.
            if (lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }
        }
    }
}
