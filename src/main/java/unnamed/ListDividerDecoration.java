/*
 * RecyclerView decoration that draws a themed divider after each item. The constructor reads the
 * drawable from the theme, getItemOffsets reserves room for it, and onDraw paints it into that
 * room. orientation is fixed at 1, which places the divider along each item's bottom edge; the
 * other branches place it on the right edge instead. Without a drawable, offsets are zero and
 * nothing is drawn.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends ItemDecorationBase {
    public static final int[] DIVIDER_ATTRS = {16843284};
    public final Rect bounds = new Rect();
    public final Drawable divider;
    public final int orientation = 1;

    public ListDividerDecoration(Context context) {
        // The attribute array is read at index 0, and the TypedArray is recycled once the drawable
        // has been taken.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(DIVIDER_ATTRS);
        this.divider = obtainStyledAttributes.getDrawable(0);
        if (this.divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        obtainStyledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView) {
        Drawable drawable = this.divider;
        if (drawable == null) {
            rect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            // Example: a divider of intrinsic height 2 adds 2 px below each item and nothing on
            // the other sides.
            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Nothing is drawn until a layout manager is set.
        if (recyclerView.getLayoutManager() != null) {
            Drawable drawable = this.divider;
            if (drawable != null) {
                int i = this.orientation;
                Rect rect = this.bounds;
                if (i == 1) {
                    canvas.save();
                    int paddingLeft;
                    int width;
                    // With clipToPadding, the divider spans only the width inside the horizontal
                    // padding and drawing is clipped to the padded box; otherwise it spans the
                    // full width. save and restore keep this clip from affecting later drawing.
                    if (recyclerView.getClipToPadding()) {
                        paddingLeft = recyclerView.getPaddingLeft();
                        width = recyclerView.getWidth() - recyclerView.getPaddingRight();
                        canvas.clipRect(paddingLeft, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                    } else {
                        width = recyclerView.getWidth();
                        paddingLeft = 0;
                    }
                    int childCount = recyclerView.getChildCount();
                    for (int i2 = 0; i2 < childCount; i2++) {
                        View childAt = recyclerView.getChildAt(i2);
                        RecyclerView.getDecoratedBoundsWithMarginsInt(childAt, this.bounds);
                        // The bounds include decorations and margins, so the divider lands in the
                        // space getItemOffsets added; the translation makes it follow items that
                        // are moving. Example: a bounds bottom of 100 and translationY 10.4 give
                        // 110, and a 2 px divider spans 108 to 110.
                        int round = Math.round(childAt.getTranslationY()) + rect.bottom;
                        drawable.setBounds(paddingLeft, round - drawable.getIntrinsicHeight(), width, round);
                        drawable.draw(canvas);
                    }
                    canvas.restore();
                    return;
                }
                canvas.save();
                int paddingTop;
                int height;
                if (recyclerView.getClipToPadding()) {
                    paddingTop = recyclerView.getPaddingTop();
                    height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                    // The horizontal variant clips the same way but spans the padded height.
                    canvas.clipRect(recyclerView.getPaddingLeft(), paddingTop, recyclerView.getWidth() - recyclerView.getPaddingRight(), height);
                } else {
                    height = recyclerView.getHeight();
                    paddingTop = 0;
                }
                int childCount2 = recyclerView.getChildCount();
                for (int i4 = 0; i4 < childCount2; i4++) {
                    View childAt2 = recyclerView.getChildAt(i4);
                    recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt2, this.bounds);
                    // The divider sits against the item's right edge, shifted by the item's
                    // rounded horizontal translation.
                    int round2 = Math.round(childAt2.getTranslationX()) + rect.right;
                    drawable.setBounds(round2 - drawable.getIntrinsicWidth(), paddingTop, round2, height);
                    drawable.draw(canvas);
                }
                canvas.restore();
            }
        }
    }
}
