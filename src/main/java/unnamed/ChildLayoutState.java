/*
 * Tracks a layout cursor: a current adapter position, a step direction and a list of child
 * holders. obtainView serves views either from that list, when it is set, or from a ViewSource.
 * updatePositionFrom then moves currentPosition to the nearest remaining child ahead in the step
 * direction. The other public fields are held here for callers and are not read by these methods.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ChildLayoutState {
    public List children;
    public int currentPosition;
    public int stepSize;
    public int pendingOffset;
    public int anchorOffset;
    public int scrollOffset;
    public boolean isAttached;
    public boolean isReversed;
    public int visibleCount;
    public int firstVisibleIndex;
    public int lastVisibleIndex;
    public int spanCount;

    /**
     * Picks the nearest child ahead of currentPosition that is neither the given view nor removed.
     * currentPosition becomes -1 if there is none.
     */
    public final void updatePositionFrom(View view) {
        int viewsToCheck = children.size();
        int closestPosition = Integer.MAX_VALUE;
        View closestView = null;

        View view1;
        LayoutParamsWrapper layoutParamsWrapper;
        int positionDifference;

        for(int i = 0; i < viewsToCheck; ++i) {
            view1 = ((ItemHolder) children.get(i)).itemView;
            layoutParamsWrapper = (LayoutParamsWrapper)view1.getLayoutParams();
            if (view1 != view && !layoutParamsWrapper.holder.isRemoved()) {
                // Scaling by stepSize makes children ahead in either direction non-negative. For
                // example, currentPosition 5 with stepSize -1 gives 2 for position 3 and -1 for
                // position 6.
                positionDifference = (layoutParamsWrapper.holder.getPosition() - this.currentPosition) * this.stepSize;
                if (positionDifference >= 0 && positionDifference < closestPosition) {
                    closestView = view1;
                    closestPosition = positionDifference;
                    // A distance of 0 cannot be beaten, so the scan stops early.
                    if (positionDifference == 0) {
                        break;
                    }
                }
            }
        }

        if (closestView == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((LayoutParamsWrapper)closestView.getLayoutParams()).holder.getPosition();
        }

    }

    public final View obtainView(ViewSource viewSource) {
        View pendingView;
        int count;
        // When children is set, views come only from that list. If no holder matches, null is
        // returned and currentPosition is unchanged.
        if (this.children != null) {
            count = this.children.size();

            for(int i = 0; i < count; ++i) {
                View candidate = ((ItemHolder) children.get(i)).itemView;
                LayoutParamsWrapper params = (LayoutParamsWrapper)candidate.getLayoutParams();
                if (!params.holder.isRemoved() && this.currentPosition == params.holder.getPosition()) {
                    // Moves currentPosition on to the next child ahead, skipping the view being
                    // handed out.
                    this.updatePositionFrom(candidate);
                    return candidate;
                }
            }

            return null;
        } else {
            pendingView = viewSource.getView(this.currentPosition);
            // Steps the position only on the ViewSource path. The list path moves it through
            // updatePositionFrom.
            this.currentPosition += this.stepSize;
            return pendingView;
        }
    }
}
