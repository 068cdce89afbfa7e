/*
 * Wraps an inflated metadata-details row and pulls its title and body views out of the tree by id.
 * It binds no variables, so its binding pass only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import stasis.client.android.R;

/**
 * Binding of layout/layout_dataset_metadata_entry_details_row: a title and a body text.
 */
public final class MetadataRow extends ViewDataBinding {
    /**
     * Maps view ids to slots of the bindings array. Slot 0 is the root, which the constructor
     * casts to LinearLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.metadata_row_title, 1);
        viewsWithIds.put(R.id.metadata_row_body, 2);
    }

    public final TextView title;
    public final TextView body;
    public long dirtyFlags;

    public MetadataRow(View root) {
        super(null, root, 0);
        Object[] bindings = mapBindings(root, 3, null, viewsWithIds);
        title = (TextView) bindings[1];
        body = (TextView) bindings[2];
        // Starts with every bit set and is then set to 1 by invalidateAll, so hasPendingBindings
        // reports true until executeBindings runs.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
