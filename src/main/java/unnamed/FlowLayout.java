/*
 * Lays children out in rows from the start edge and wraps to a new row when the next child would
 * cross the end padding, unless singleLine is set; positions are mirrored for right-to-left
 * layouts. onMeasure walks the children with the same wrapping rule to find the widest row and the
 * last bottom edge, then resolves those against the parent's specs. onLayout then places each
 * child, counts the rows in rowCount and tags each child with its row index. itemSpacing separates
 * children within a row and lineSpacing separates rows.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

import stasis.client.android.R;

public abstract class FlowLayout extends ViewGroup {

    /**
     * Vertical gap in pixels added between one row and the next.
     */
    public int lineSpacing = 0;
    /**
     * Horizontal gap in pixels added after each visible child.
     */
    public int itemSpacing = 0;
    /**
     * Row count from the last onLayout pass; it is 0 when there are no children.
     */
    public int rowCount = 0;
    public boolean singleLine = false;

    public FlowLayout(
            final Context context,
            final AttributeSet attributes,
            final int defaultStyle) {
        super(context, attributes, defaultStyle);
    }


    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return rowCount;
    }


    @Override
    public final void onLayout(final boolean isChanged, final int l, final int t, final int r, final int b) {
        // With no children the count is 0, but if every child is GONE it stays at 1.
        if (getChildCount() == 0) {
            rowCount = 0;
        } else {
            rowCount = 1;

            final var rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;

            // Start and end paddings, swapped for right-to-left layouts.
            final var left = rtl ? getPaddingRight() : getPaddingLeft();
            final var right = rtl ? getPaddingLeft() : getPaddingRight();

            final var top = getPaddingTop();

            // x is where the next child starts, y is the top of the current row, and bottom is the
            // lower edge of the most recently placed child.
            int x = left;
            int y = top;
            int bottom = top;

            for (int index = 0; index < getChildCount(); ++index) {
                final var view = getChildAt(index);

                if (view.getVisibility() == View.GONE) {
                    // GONE children are tagged -1 and take up neither space nor spacing.
                    view.setTag(R.id.row_index_key, -1);
                } else {
                    final var layoutParams = view.getLayoutParams();

                    int marginStart;
                    int marginEnd;

                    // Layout params without margins count as zero margins.
                    if (layoutParams instanceof MarginLayoutParams) {
                        final var marginParams = (MarginLayoutParams) layoutParams;

                        marginStart = marginParams.getMarginStart();
                        marginEnd = marginParams.getMarginEnd();
                    } else {
                        marginEnd = 0;
                        marginStart = 0;
                    }

                    final var itemLeft = x + marginStart;
                    int itemRight = itemLeft + view.getMeasuredWidth();

                    // Width of this view, used as the right edge of the layout area.
                    final var layoutRight = r - l;

                    // Example: width 300, end padding 10, x at 200 and a 120-pixel child give
                    // itemRight 320, which is past 290, so the child moves to a new row at the
                    // start padding, lineSpacing below the last child's bottom.
                    if (!singleLine && itemRight > layoutRight - right) {
                        itemRight = view.getMeasuredWidth() + (left + marginStart);
                        y = bottom + lineSpacing;
                        rowCount = rowCount + 1;
                        x = left;
                    }

                    // Row indexes are zero-based, so children on the first row get 0.
                    view.setTag(R.id.row_index_key, this.rowCount - 1);

                    bottom = y + view.getMeasuredHeight();

                    // Right-to-left mirrors the box: with layoutRight 300, x 10, no margin and a
                    // 50-pixel child, itemRight is 60 and the child spans 240 to 290.
                    if (rtl) {
                        view.layout(layoutRight - itemRight, y, layoutRight - x - marginStart, bottom);
                    } else {
                        view.layout(x + marginStart, y, itemRight, bottom);
                    }

                    final var margins = marginStart + marginEnd;

                    // Advances past the child, both of its margins and itemSpacing; the spacing
                    // left after the last child is never used.
                    x += view.getMeasuredWidth() + margins + itemSpacing;
                }
            }
        }
    }

    @Override
    public final void onMeasure(final int widthSpec, final int heightSpec) {
        final var width = View.MeasureSpec.getSize(widthSpec);
        final var widthMode = View.MeasureSpec.getMode(widthSpec);

        final var height = View.MeasureSpec.getSize(heightSpec);
        final var heightMode = View.MeasureSpec.getMode(heightSpec);

        // An UNSPECIFIED width has no limit, so nothing wraps while measuring.
        int maxWidth =
                widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY
                        ? width
                        : Integer.MAX_VALUE;

        final var left = getPaddingLeft();
        final var top = getPaddingTop();

        // The end padding is taken off the limit, while the start padding is already in the
        // starting x.
        maxWidth -= getPaddingRight();

        final var initialX = left;
        final var initialY = top;

        int x = initialX;
        int y = initialY;
        int bottom = initialY;
        int farthestX = 0;

        for (int index = 0; index < getChildCount(); ++index) {
            final var view = getChildAt(index);

            if (view.getVisibility() != View.GONE) {
                // Each child is measured with the parent's own specs before its size is read.
                measureChild(view, widthSpec, heightSpec);

                final var layoutParams = view.getLayoutParams();

                int leftMargin;
                int rightMargin;

                // Measuring reads left and right margins, while onLayout reads start and end
                // margins.
                if (layoutParams instanceof MarginLayoutParams) {
                    final var marginParams = (MarginLayoutParams) layoutParams;

                    leftMargin = marginParams.leftMargin;
                    rightMargin = marginParams.rightMargin;
                } else {
                    rightMargin = 0;
                    leftMargin = 0;
                }

                // Single-line mode is read through the ChipGroup subclass here.
                if (x + leftMargin + view.getMeasuredWidth() > maxWidth && !((ChipGroup) this).singleLine) {
                    x = initialX;
                    y = bottom + lineSpacing;
                }

                final var itemX = x + leftMargin + view.getMeasuredWidth();
                bottom = y + view.getMeasuredHeight();

                // farthestX holds the largest child right edge, not counting that child's right
                // margin.
                if (itemX > farthestX) {
                    farthestX = itemX;
                }

                final var margins = leftMargin + rightMargin;

                x = view.getMeasuredWidth() + margins + itemSpacing + x;

                // Only the last child's right margin is added, and only when that child is not
                // GONE.
                if (index == getChildCount() - 1) {
                    farthestX += rightMargin;
                }
            }
        }

        final var rightPadding = getPaddingRight();
        final var bottomPadding = getPaddingBottom();

        final var desiredWidth = rightPadding + farthestX;
        final var desiredHeight = bottomPadding + bottom;

        // Example: a desired width of 400 under AT_MOST 300 gives 300, EXACTLY uses the spec size,
        // and UNSPECIFIED gives 400; height follows the same rule.
        final var width1 =
                widthMode == MeasureSpec.AT_MOST
                        ? Math.min(desiredWidth, width)
                        : widthMode == MeasureSpec.EXACTLY ? width : desiredWidth;

        final var adjustedHeight =
                heightMode == MeasureSpec.AT_MOST
                        ? Math.min(desiredHeight, height)
                        : heightMode == MeasureSpec.EXACTLY ? height : desiredHeight;

        this.setMeasuredDimension(width1, adjustedHeight);
    }

    /**
     * These setters only store the value and don't request a new layout.
     */
    public void setItemSpacing(final int spacing) {
        this.itemSpacing = spacing;
    }

    public void setLineSpacing(final int spacing) {
        this.lineSpacing = spacing;
    }

    public void setSingleLine(boolean isSingleLine) {
        this.singleLine = isSingleLine;
    }
}
