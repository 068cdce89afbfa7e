/*
 * Binding for one cache stats item. It tracks pending work in a flag guarded by the lock on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_cache_stats.
 */
public final class ListItemCacheStatsBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The target, hits, misses, loads and evictions views take slots 1 to 5 in that order.
        viewsWithIds.put(R.id.cache_stats_target, 1);
        viewsWithIds.put(R.id.cache_stats_hits, 2);
        viewsWithIds.put(R.id.cache_stats_misses, 3);
        viewsWithIds.put(R.id.cache_stats_loads, 4);
        viewsWithIds.put(R.id.cache_stats_evictions, 5);
    }

    /**
     * Starts at 0; invalidateAll sets it to 1, and executeBindings clears it without touching any
     * view.
     */
    public long dirtyFlags;

    public ListItemCacheStatsBinding(Object bindingComponent, View root, int localFieldCount) {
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
