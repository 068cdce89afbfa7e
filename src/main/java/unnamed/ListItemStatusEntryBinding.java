/*
 * Binds one entry of the status screen. Unlike the bindings that receive their views as arguments,
 * its constructor finds the container, title, details, expand icon and fragment views itself in
 * the given root by their ids. Binding state is a single flag guarded by the object's lock.
 * invalidateAll sets it and requests a rebind, while executeBindings clears it without updating
 * the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_status_entry: a part of the status screen, its title and details, the
 * icon telling whether it is expanded and the container of its fragment.
 */
public final class ListItemStatusEntryBinding extends ViewDataBinding {
    /**
     * Maps the five layout view ids to binding indexes 1 to 5; filled once, when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.status_entry_container, 1);
        viewsWithIds.put(R.id.status_entry_title, 2);
        viewsWithIds.put(R.id.status_entry_details, 3);
        viewsWithIds.put(R.id.status_entry_expand, 4);
        viewsWithIds.put(R.id.status_entry_fragment, 5);
    }

    public long dirtyFlags;
    public final View statusEntryContainer;
    public final TextView statusEntryTitle;
    public final TextView statusEntryDetails;
    public final ImageView statusEntryExpand;
    public final View statusEntryFragment;

    /**
     * Each field comes from findViewById on root, which returns null when no view has that id, so
     * any of these fields is null for a root lacking that id.
     */
    public ListItemStatusEntryBinding(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount goes to the base constructor unchanged; this class does nothing else
        // with it.
        super(bindingComponent, root, localFieldCount);
        statusEntryContainer = root.findViewById(R.id.status_entry_container);
        statusEntryTitle = root.findViewById(R.id.status_entry_title);
        statusEntryDetails = root.findViewById(R.id.status_entry_details);
        statusEntryExpand = root.findViewById(R.id.status_entry_expand);
        statusEntryFragment = root.findViewById(R.id.status_entry_fragment);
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
            // Any nonzero value counts as pending, and it is set before the rebind is requested.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
