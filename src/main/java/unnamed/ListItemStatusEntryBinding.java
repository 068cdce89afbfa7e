package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_status_entry.
 */
public final class ListItemStatusEntryBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.status_entry_container, 1);
        viewsWithIds.put(R.id.status_entry_title, 2);
        viewsWithIds.put(R.id.status_entry_details, 3);
        viewsWithIds.put(R.id.status_entry_expand, 4);
        viewsWithIds.put(R.id.status_entry_fragment, 5);
    }

    public long dirtyFlags;

    public ListItemStatusEntryBinding(Object bindingComponent, View root, int localFieldCount) {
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
