/*
 * Holds the info and details text views of one server connection row, plus a flag that tells
 * whether a rebind is pending. invalidateAll sets the flag to 1 and requests a rebind.
 * executeBindings sets it back to 0 without writing to the views, and hasPendingBindings compares
 * it with 0. Each access to the flag holds the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_server_connection: one server and its reachability.
 */
public final class ListItemServerConnectionBinding extends ViewDataBinding {
    /**
     * Maps the two layout view ids to binding indexes 1 and 2; filled once, when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.server_connection_info, 1);
        viewsWithIds.put(R.id.server_connection_details, 2);
    }

    public final TextView serverConnectionInfo;
    public final TextView serverConnectionDetails;
    public long dirtyFlags;

    public ListItemServerConnectionBinding(DataBindingComponent bindingComponent, View root, TextView serverConnectionInfo, TextView serverConnectionDetails) {
        super(bindingComponent, root, 0);
        this.serverConnectionInfo = serverConnectionInfo;
        this.serverConnectionDetails = serverConnectionDetails;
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
        // Called outside the synchronized block, so the lock is not held while the base class
        // handles the rebind request.
        requestRebind();
    }
}
