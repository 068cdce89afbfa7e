/*
 * Holds the title and value TextViews of one limits row, found by id under the root. Pending work
 * is tracked in dirtyFlags under the lock on this.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import stasis.client.android.R;

/**
 * Binding of layout/layout_limits_row, one limits row of the user screen.
 */
public final class LimitsRowBinding extends ViewDataBinding {
    public long dirtyFlags;
    /** The limit's name and its value. */
    public final TextView title;
    public final TextView value;

    public LimitsRowBinding(View root) {
        super(null, root, 0);
        // One slot is enough, since only slot 0, a LinearLayout, is read from the array.
        Object[] bindings = mapBindings(root, 1, null, null);
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        title = root.findViewById(R.id.limits_row_title);
        value = root.findViewById(R.id.limits_row_value);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views here; executing only clears the flag that
            // invalidateAll set to 1.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
