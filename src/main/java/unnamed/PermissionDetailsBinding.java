/*
 * Data binding for one permission row. The constructor looks up three views by id, and dirtyFlags
 * records whether a rebind is pending. With no bound variables, executeBindings only has to clear
 * the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_permission: one permission, whether it is granted, its name and state.
 */
public final class PermissionDetailsBinding extends ViewDataBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final ImageView permissionGranted;
    public final TextView permissionInfo;
    public final TextView permissionDetails;

    static {
        VIEW_IDS.put(R.id.permission_granted, 1);
        // The details container gets index 2 but no field of its own.
        VIEW_IDS.put(R.id.permission_details_container, 2);
        VIEW_IDS.put(R.id.permission_info, 3);
        VIEW_IDS.put(R.id.permission_details, 4);
    }

    @Override
    public final void executeBindings() {
        // Every read and write of dirtyFlags synchronizes on this binding.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind is called only after the lock is released.
        requestRebind();
    }

    public PermissionDetailsBinding(Object obj, View view, int i) {
        super(obj, view, i);
        permissionGranted = view.findViewById(R.id.permission_granted);
        permissionInfo = view.findViewById(R.id.permission_info);
        permissionDetails = view.findViewById(R.id.permission_details);
    }
}
