/*
 * One-shot pre-draw hook: on the anchor view's next pre-draw it unregisters itself and, if the
 * behavior's stored id still equals the captured expandedComponentId, calls the behavior's w with
 * the callback and the anchor view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expandedComponentId;
    public final ExpandableComponent callback;

    public ExpandPreDrawListener(final ExpandableBehavior behavior, final View view, final int expandedComponentId, final ExpandableComponent callback) {
        this.behavior = behavior;
        this.anchorView = view;
        this.expandedComponentId = expandedComponentId;
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        this.anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.f == this.expandedComponentId) {
            // The callback must be a FloatingActionButton, because it is cast to both View and
            // that class.
            this.behavior.w((View) this.callback, this.anchorView, ((FloatingActionButton) this.callback).t.a, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
