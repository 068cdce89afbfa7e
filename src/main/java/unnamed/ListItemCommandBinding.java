/*
 * Binds a list item layout that has no bound variables. The only state is dirtyFlags:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. Every access holds the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import stasis.client.android.R;

public final class ListItemCommandBinding extends ViewDataBinding {
    /**
     * Maps two view ids, command_info and command_details, to the values 1 and 2.
     */
    public static final SparseIntArray idToTypeMap = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        // Called outside the lock, after the flag is set, so the rebind sees the pending state.
        requestRebind();
    }

    public ListItemCommandBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    static {
        idToTypeMap.put(R.id.command_info, 1);
        idToTypeMap.put(R.id.command_details, 2);
    }
}
