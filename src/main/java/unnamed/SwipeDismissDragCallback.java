package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Drag callback that lets a view be swiped sideways, fading it with distance and settling it
 * either one full width away from its start or back at its start.
 */
public final class SwipeDismissDragCallback extends ViewDragCallback {
    public final SwipeDismissBehavior behavior;

    public int originalX;

    /**
     * Pointer that currently owns the drag; INVALID_POINTER_ID means nobody does, so any pointer
     * may capture the view.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    public SwipeDismissDragCallback(final SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean tryCaptureView(final View child, final int pointerId) {
        // Only capture for the pointer already dragging (or any pointer when none is) and only
        // if the behavior allows the view to be swiped away.
        return (activePointerId == MotionEvent.INVALID_POINTER_ID || activePointerId == pointerId)
                && behavior.canSwipeDismissView(child);
    }

    @Override
    public void onViewCaptured(final View view, final int activePointerId) {
        this.activePointerId = activePointerId;
        // Start position for this drag; alpha, clamping and the dismiss decision are all measured
        // from this left edge.
        originalX = view.getLeft();

        final ViewParent parent = view.getParent();
        if (parent != null) {
            // The flag is true only while this call runs, so code reached from it can tell the
            // request comes from this callback.
            behavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public void onViewDragStateChanged(final int state) {
        // no-op
    }

    @Override
    public void onViewPositionChanged(
            final View child, final int left, final int dx) {
        // Example: width 400 with fractions 0.1 and 0.6 gives 40 and 240 px; a 140 px swipe falls
        // inside and gets alpha 1 - 100/200 = 0.5.
        final float startAlphaSwipeDistance = child.getWidth() * behavior.alphaStartSwipeDistance;
        final float endAlphaSwipeDistance = child.getWidth() * behavior.alphaEndSwipeDistance;
        final float swipeDistance = (float) Math.abs(left - originalX);

        if (swipeDistance <= startAlphaSwipeDistance) {
            // Before the start of the alpha swipe range the view stays fully opaque.
            child.setAlpha(1f);
        } else if (swipeDistance >= endAlphaSwipeDistance) {
            // Beyond the end of the alpha swipe range the view is fully transparent.
            child.setAlpha(0f);
        } else {
            // Else, we're in the middle somewhere, so we interpolate the alpha between 1 and 0.
            final float distance = (float)
                    ((swipeDistance - startAlphaSwipeDistance))
                            / ((endAlphaSwipeDistance - startAlphaSwipeDistance)
                        );
            // The clamp keeps float rounding from pushing alpha outside 0..1.
            child.setAlpha(Math.min(Math.max(
                            0f, 1f - distance), 1f
                    ));
        }
    }

    @Override
    public void onViewReleased(final View child, final float xvel, final float yvel) {
        // Releasing clears ownership, so the next gesture may capture with any pointer.
        activePointerId = MotionEvent.INVALID_POINTER_ID;

        final int childWidth = child.getWidth();
        int targetLeft;
        boolean dismiss = false;
        if (shouldDismiss(child, xvel)) {
            // A leftward fling, or a view already left of its start, goes one width left;
            // otherwise one width right. A negative xvel decides before position does.
            targetLeft = xvel < 0f || child.getLeft() < originalX
                    ? originalX - childWidth : originalX + childWidth;
            dismiss = true;
        } else {
            // Else, reset back to the original left.
            targetLeft = originalX;
        }

        // A true result means the settle is not finished; the runnable carries on and knows
        // whether this ends in a dismiss.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            child.postOnAnimation(
                    new SettleRunnable(behavior, child, dismiss)
            );
        } else if (dismiss) {
            new SettleRunnable(behavior, child, dismiss).run();
        }
    }

    private boolean shouldDismiss(final View child, final float xvel) {
        final int childWidth;

        // With a fling, the swipe direction decides whether the view is dismissed.
        if (xvel != 0f) {
            final boolean isRtl = child.getLayoutDirection()
                    == View.LAYOUT_DIRECTION_RTL;

            switch (behavior.swipeDirection) {
                // swipeDirection 2 is any direction, 0 start to end, 1 end to start; any other
                // value never dismisses on a fling.
                case 2:
                    // Any direction: the fling alone is enough.
                    return true;
                case 0:
                    // Start to end, relative to the layout direction.
                    return isRtl ? xvel < 0f : xvel > 0f;
                case 1:
                    // End to start, relative to the layout direction.
                    return isRtl ? xvel > 0f : xvel < 0f;
                default:
                    return false;
            }
        }

        // Without a fling, dismiss once the view was dragged at least half its width.
        childWidth = child.getWidth();
        // Example: width 301 gives round(150.5) = 151, so a slow drag must move at least 151 px.
        return (Math.abs(child.getLeft() - originalX)
                >= Math.round((float) childWidth * 0.5f)
        );
    }

    @Override
    public int getViewHorizontalDragRange(final View child) {
        return child.getWidth();
    }

    @Override
    public int clampViewPositionHorizontal(final View child,
                                           final int left) {
        final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        final int min;
        final int max;

        if (behavior.swipeDirection == 0) {
            // We only allow the view to be dismissed in the end direction.
            // This means that we want to constraint the view so that it can only be dragged or
            // settled on the end side (and cannot be moved beyond originalX).
            if (isRtl) {
                min = originalX - child.getWidth();
                max = originalX;
            } else {
                min = originalX;
                max = originalX + child.getWidth();
            }

        } else if (behavior.swipeDirection == 1) {
            // We only allow the view to be dismissed in the start direction.
            // This means that we want to constraint the view so that it can only be dragged or
            // settled on the start side (and cannot be moved beyond originalX).
            if (isRtl) {
                min = originalX;
                max = originalX + child.getWidth();
            } else {
                min = originalX - child.getWidth();
                max = originalX;
            }
        } else {
            // Any swipe direction, so we're applying the typical constraint in both horizontal
            // directions.
            min = originalX - child.getWidth();
            max = originalX + child.getWidth();
        }

        // Example: originalX 0, width 300, direction 0, left to right: left -50 becomes 0 and 400
        // becomes 300.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public int clampViewPositionVertical(final View child,
                                         final int top) {
        // The top is pinned, so the view only ever moves horizontally.
        return child.getTop();
    }
}
