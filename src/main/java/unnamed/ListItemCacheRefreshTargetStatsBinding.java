/*
 * Binding for one cache refresh target stats item. It tracks pending work in a flag guarded by the
 * lock on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_cache_refresh_target_stats.
 */
public final class ListItemCacheRefreshTargetStatsBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The target, last refresh and counts views take slots 1, 2 and 3.
        viewsWithIds.put(R.id.cache_refresh_target_stats_target, 1);
        viewsWithIds.put(R.id.cache_refresh_target_stats_last_refresh, 2);
        viewsWithIds.put(R.id.cache_refresh_target_stats_counts, 3);
    }

    /**
     * Starts at 0; invalidateAll sets it to 1, and executeBindings clears it without touching any
     * view.
     */
    public long dirtyFlags;

    public ListItemCacheRefreshTargetStatsBinding(Object bindingComponent, View root, int localFieldCount) {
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
