/*
 * Measures the Android view behind a constraint-layout widget and writes the result into a
 * WidgetMeasure. It turns the widget's horizontal and vertical behaviour codes into MeasureSpecs,
 * using the parent specs and padding held in its fields, and reuses the widget's previous size
 * when the cached specs still fit. Otherwise it measures the child, clamps the size to min and
 * max, applies a dimension ratio and measures again exactly if the size changed. The padding and
 * parent spec fields must be set before measureChild is called. It flags that the solver needs
 * another pass when the size or baseline differs from what was expected.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WidgetMeasurer {

    /**
     * paddingTop and paddingBottom are added together for the vertical specs; paddingWidth is used
     * as the whole horizontal padding.
     */
    public int paddingTop;
    public int paddingBottom;
    public int paddingWidth;
    public int paddingHeight;
    /**
     * The parent MeasureSpecs that every child spec is derived from; stale values give wrong child
     * sizes.
     */
    public int parentWidthSpec;
    public int parentHeightSpec;
    public final ConstraintLayout layout;
    public final ConstraintLayout parent;

    public WidgetMeasurer(ConstraintLayout layout, ConstraintLayout parent) {
        this.layout = layout;
        this.parent = parent;
    }

    /**
     * Decides whether a spec used before still holds for a new one. Identical specs match, and a
     * new EXACTLY spec also matches an old AT_MOST or UNSPECIFIED one when its size equals the
     * child's current size. Example: old AT_MOST 300, new EXACTLY 100 and child size 100 match.
     */
    public static boolean isMatchingSpec(int measureSpec, int usedSpec, int childDimension) {
        if (measureSpec == usedSpec) {
            return true;
        }

        int measureMode = View.MeasureSpec.getMode(measureSpec);
        int usedMode = View.MeasureSpec.getMode(usedSpec);
        int usedSize = View.MeasureSpec.getSize(usedSpec);

        return usedMode == View.MeasureSpec.EXACTLY &&
                (measureMode == View.MeasureSpec.AT_MOST || measureMode == View.MeasureSpec.UNSPECIFIED) &&
                childDimension == usedSize;
    }

    public final void measureChild(LayoutWidget widgetContainer, WidgetMeasure measure) {
        // A null widget is ignored, and measure is left unchanged.
        if (widgetContainer == null) {
            return;
        }
        WidgetAnchor anchorRight = widgetContainer.rightAnchor;
        WidgetAnchor anchorLeft = widgetContainer.leftAnchor;
        // GONE widgets report zero width, height and baseline without touching the view.
        if (widgetContainer.visibility == View.GONE) {
            measure.measuredWidth = 0;
            measure.measuredHeight = 0;
            measure.measuredBaseline = 0;
            return;
        }
        // Widgets without a parent are skipped, and measure is left unchanged.
        if (widgetContainer.parentWidget == null) {
            return;
        }
        SharedValueStore sharedValues = ConstraintLayout.u;
        int horizontalBehavior = measure.horizontalBehavior;
        int verticalBehavior = measure.verticalBehavior;
        int horizontalDimension = measure.horizontalDimension;
        int verticalDimension = measure.verticalDimension;
        // Only the top and bottom padding feed the vertical specs.
        int verticalPadding = paddingTop + paddingBottom;
        int horizontalPadding = paddingWidth;
        View child = widgetContainer.companionView;
        int widthSpec;
        int heightSpec;
        // The width spec is built from the behaviour index; an unknown index leaves it at 0.
        switch (StringUtils.indexOf(horizontalBehavior)) {
            case 0:
                // Case 0: an exact size taken from horizontalDimension.
                widthSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, View.MeasureSpec.EXACTLY);
                break;
            case 1:
                // Case 1: wrap content within the parent spec, minus the horizontal padding.
                widthSpec =
                        ViewGroup.getChildMeasureSpec(parentWidthSpec, horizontalPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                {
                    widthSpec =
                            ViewGroup.getChildMeasureSpec(parentWidthSpec, horizontalPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Case 2 starts as wrap content and becomes EXACTLY at the widget's current
                    // width when strategy is 2, or when strategy is 1 and either the default width
                    // is not 1, the height already matches or the widget is horizontally resolved.
                    boolean isWideEnough = (widgetContainer.matchConstraintDefaultWidth == 1);
                    int strategy = measure.measureStrategy;
                    if (strategy == 1 || strategy == 2) {
                        // the other side has to be stable before the given width can be trusted
                        boolean hasExactlyMeasuredHeight = (child.getMeasuredHeight() == widgetContainer.getHeight());

                        if (measure.measureStrategy == 2 || !isWideEnough || isWideEnough && hasExactlyMeasuredHeight
                                || widgetContainer.isHorizontallyResolved()) {
                            widthSpec = View.MeasureSpec.makeMeasureSpec(widgetContainer.getWidth(), View.MeasureSpec.EXACTLY);
                        }
                    }
                }
                break;
            case 3:
                {
                    int startSide = 0, endSide = 0;
                    if (anchorLeft != null) {
                        startSide = anchorLeft.margin;
                    }
                    if (anchorRight != null) {
                        endSide = anchorRight.margin;
                    }
                    // Case 3: match parent, with the left and right anchor margins added to the
                    // padding. Example: padding 16 and margins 8 and 8 leave the parent size minus
                    // 32.
                    widthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec, horizontalPadding + startSide + endSide, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                break;
            default:
                // An unknown behaviour gives 0, which is an UNSPECIFIED spec of size 0.
                widthSpec = 0;
                break;
        }
        // The height spec follows the same scheme, using vertical padding, verticalDimension and
        // the vertical fields of the widget.
        switch (StringUtils.indexOf(verticalBehavior)) {
            case 0:
                heightSpec =
                        View.MeasureSpec.makeMeasureSpec(verticalDimension, View.MeasureSpec.EXACTLY);
                break;
            case 1:
                heightSpec =
                        ViewGroup.getChildMeasureSpec(parentHeightSpec, verticalPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                {
                    heightSpec =
                            ViewGroup.getChildMeasureSpec(parentHeightSpec, verticalPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                    boolean isTallEnough = (widgetContainer.matchConstraintDefaultHeight == 1);
                    int strategy = measure.measureStrategy;
                    if (strategy == 1 || strategy == 2) {
                        // the other side has to be stable before the given height can be trusted
                        boolean hasExactlyMeasuredWidth =
                                (child.getMeasuredWidth() == widgetContainer.getWidth());

                        // Mirrors the width case: the spec becomes EXACTLY at the widget's current
                        // height under the same conditions, checking the width and vertical
                        // resolution instead.
                        if (measure.measureStrategy == 2 || !isTallEnough || isTallEnough && hasExactlyMeasuredWidth
                                || widgetContainer.isVerticallyResolved()) {
                            heightSpec =
                                    View.MeasureSpec.makeMeasureSpec(widgetContainer.getHeight(), View.MeasureSpec.EXACTLY);
                        }
                    }
                }
                break;
            case 3:
                {
                    int startSide = 0, endSide = 0;
                    if (anchorLeft != null) {
                        startSide = widgetContainer.topAnchor.margin;
                    }
                    if (anchorRight != null) {
                        endSide = widgetContainer.bottomAnchor.margin;
                    }
                    // For match parent, the top and bottom anchor margins are added to the
                    // vertical padding.
                    heightSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec, verticalPadding + startSide + endSide, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                break;
            default:
                heightSpec = 0;
                break;
        }

        // The parent widget is cast to WidgetContainer; a parent of any other type throws
        // ClassCastException.
        LayoutWidget wc = (WidgetContainer) widgetContainer.parentWidget;
        ConstraintLayout cl = layout;

        // reuse the previous measure when the cached specs still apply
        if (wc != null && ItemMapper.hasFlag(cl.n, 256) && child.getMeasuredWidth() == widgetContainer.getWidth() && child.getMeasuredWidth() < wc.getWidth()
                && child.getMeasuredHeight() == widgetContainer.getHeight()
                && child.getMeasuredHeight() < wc.getHeight() && child.getBaseline() == widgetContainer.baselineDistance
                && !widgetContainer.isMeasureRequested() &&
                isMatchingSpec(widgetContainer.lastWidthSpec, widthSpec, widgetContainer.getWidth()) &&
                isMatchingSpec(widgetContainer.lastHeightSpec, heightSpec, widgetContainer.getHeight())) {

            // Cache hit: the previous width, height and baseline are reported without measuring
            // the view. This needs flag 256 of cl.n, a measured size equal to the widget's and
            // smaller than the parent's, an unchanged baseline, no pending measure request, and
            // specs that isMatchingSpec accepts.
            measure.measuredWidth = widgetContainer.getWidth();
            measure.measuredHeight = widgetContainer.getHeight();
            measure.measuredBaseline = widgetContainer.baselineDistance;
            return;
        }

        // As these booleans name them, behaviour 3 counts as match constraint and 1 or 4 as wrap
        // or fixed. A ratio applies only to a match-constraint side with a positive
        // dimensionRatio.
        boolean isHorizontalMatchConstraint = (horizontalBehavior == 3);
        boolean isVerticalMatchConstraint = (verticalBehavior == 3);

        boolean verticalWrapOrFixed = verticalBehavior == 4 || verticalBehavior == 1;

        boolean horizontalWrapOrFixed = horizontalBehavior == 4 || horizontalBehavior == 1;

        boolean horizontalUseRatio = isHorizontalMatchConstraint && widgetContainer.dimensionRatio > 0.0F;
        boolean verticalUseRatio = isVerticalMatchConstraint && widgetContainer.dimensionRatio > 0.0F;

        if (child == null) {
            return;
        }

        ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) child.getLayoutParams();

        int strategy = measure.measureStrategy;
        int baseline;
        int width;
        int height;

        // When the strategy is neither 1 nor 2 and both sides are match constraint with default 0,
        // the view is not measured, and zero size and baseline are reported.
        if (strategy != 1 && strategy != 2 && isHorizontalMatchConstraint && widgetContainer.matchConstraintDefaultWidth == 0
                && isVerticalMatchConstraint && widgetContainer.matchConstraintDefaultHeight == 0) {
            baseline = 0;
            height = 0;
            width = 0;
        } else {
            // A virtual layout view paired with a virtual widget is measured through
            // measureVirtual with that widget; every other view goes through View.measure.
            if (child instanceof VirtualLayoutView && widgetContainer instanceof VirtualWidget) {
                VirtualWidget virtualWidget = (VirtualWidget) widgetContainer;
                ((VirtualLayoutView) child).measureVirtual(virtualWidget, widthSpec, heightSpec);
            } else {
                child.measure(widthSpec, heightSpec);
            }

            // The specs used are recorded so a later call can hit the cache through
            // isMatchingSpec, and the measure request is cleared.
            widgetContainer.lastWidthSpec = widthSpec;
            widgetContainer.lastHeightSpec = heightSpec;
            widgetContainer.measureRequested = false;
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            baseline = child.getBaseline();

            width = measuredWidth;
            height = measuredHeight;

            // Positive min and max values clamp the measured size; zero or negative means no
            // bound. Example: measured 50, min 80 and max 120 give 80.
            if (widgetContainer.minWidth > 0) {
                width = Math.max(widgetContainer.minWidth, measuredWidth);
            }

            if (widgetContainer.maxWidth > 0) {
                width = Math.min(widgetContainer.maxWidth, width);
            }

            if (widgetContainer.minHeight > 0) {
                height = Math.max(widgetContainer.minHeight, measuredHeight);
            }

            if (widgetContainer.maxHeight > 0) {
                height = Math.min(widgetContainer.maxHeight, height);
            }

            // Unless flag 1 of cl.n is set, a match-constraint side with a ratio is derived from
            // the wrap or fixed side, rounded half up. Example: height 100 with ratio 1.5 gives
            // width 150, and width 100 with ratio 1.5 gives height 67.
            if (!ItemMapper.hasFlag(cl.n, 1)) {
                if (horizontalUseRatio && verticalWrapOrFixed) {
                    width = (int) ((height * widgetContainer.dimensionRatio) + 0.5f);

                } else if (verticalUseRatio && horizontalWrapOrFixed) {
                    height = (int) ((width / widgetContainer.dimensionRatio) + 0.5f);
                }
            }
            // If clamping or the ratio changed either size, the view is measured again with
            // EXACTLY specs for the changed sides. The recorded specs and the results then come
            // from this second pass.
            if (measuredWidth != width || measuredHeight != height) {

                if (measuredWidth != width) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                }
                if (measuredHeight != height) {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                }

                child.measure(widthSpec, heightSpec);

                widgetContainer.lastWidthSpec = widthSpec;
                widgetContainer.lastHeightSpec = heightSpec;
                widgetContainer.measureRequested = false;
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
                baseline = child.getBaseline();
            }
        }

        // getBaseline returns -1 when the view has no baseline.
        boolean hasBaseline = baseline != -1;

        // Another solver pass is needed when the reported size differs from the requested
        // dimensions, for example 100 requested and 120 measured.
        measure.measuredNeedsSolverPass = (width != measure.horizontalDimension) || (height != measure.verticalDimension);

        // needsBaseline marks the baseline as present even when the view returned -1.
        if (layoutParams.needsBaseline) {
            hasBaseline = true;
        }
        // A real baseline that differs from the widget's stored one also forces another pass.
        if (hasBaseline && baseline != -1 && widgetContainer.baselineDistance != baseline) {
            measure.measuredNeedsSolverPass = true;
        }

        measure.measuredWidth = width;
        measure.measuredHeight = height;
        measure.measuredHasBaseline = hasBaseline;
        measure.measuredBaseline = baseline;
    }
}
