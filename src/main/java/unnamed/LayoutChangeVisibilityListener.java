/*
 * Forwards layout changes of the observed view to owner.onViewLaidOut with the target view, but
 * only while the target is VISIBLE; the old and new bounds passed in are not read.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeVisibilityListener implements View.OnLayoutChangeListener {

    public final ViewLayoutTracker owner;
    public final View target;

    public LayoutChangeVisibilityListener(final ViewLayoutTracker owner, final View requester) {

        this.owner = owner;
        this.target = requester;
    }

    @Override
    public final void onLayoutChange(
            final View view,
            final int x1,
            final int y1,
            final int x2,
            final int y2,
            final int x3,
            final int y3,
            final int x4,
            final int y4) {
        // INVISIBLE and GONE targets are skipped, so the owner hears nothing for them.
        if (target.getVisibility() == View.VISIBLE){
            owner.onViewLaidOut(target);
        }
    }
}
