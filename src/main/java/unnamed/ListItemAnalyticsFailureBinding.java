/*
 * Binding for one analytics failure list item. Its only state is a pending-work flag, read and
 * written under the lock on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_analytics_failure.
 */
public final class ListItemAnalyticsFailureBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.analytics_failure_info, 1);
    }

    /**
     * Starts at 0 because the constructor doesn't call invalidateAll, so nothing counts as pending
     * until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public ListItemAnalyticsFailureBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
