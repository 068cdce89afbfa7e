/*
 * Binds the dataset definition screen's layout. On construction it looks up fourteen view slots by
 * id in one pass, hands the thirteen non-root views to the BindingBase constructor, and marks
 * everything dirty so that a rebind is requested. No variables are bound, so executeBindings only
 * clears the dirty state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import stasis.client.android.R;

public final class DatasetDefinitionBinding extends BindingBase {
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the layout
     * root, which has no entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.dataset_definition_details_container, 1);
        VIEWS_WITH_IDS.put(R.id.dataset_definition_details_info, 2);
        VIEWS_WITH_IDS.put(R.id.dataset_definition_details_existing_versions, 3);
        VIEWS_WITH_IDS.put(R.id.dataset_definition_details_removed_versions, 4);
        VIEWS_WITH_IDS.put(R.id.dataset_definition_details_copies, 5);
        VIEWS_WITH_IDS.put(R.id.dataset_definition_details_created, 6);
        VIEWS_WITH_IDS.put(R.id.dataset_definition_details_updated, 7);
        VIEWS_WITH_IDS.put(R.id.start_backup, 8);
        VIEWS_WITH_IDS.put(R.id.dataset_entries_refresh, 9);
        VIEWS_WITH_IDS.put(R.id.dataset_entries_title, 10);
        VIEWS_WITH_IDS.put(R.id.entries_list, 11);
        VIEWS_WITH_IDS.put(R.id.entries_list_empty, 12);
        VIEWS_WITH_IDS.put(R.id.entries_loading_in_progress, 13);
    }

    public DatasetDefinitionBinding(final View v) {
        this(v, mapBindings(v, 14, null, VIEWS_WITH_IDS));
    }

    private DatasetDefinitionBinding(final View v, final Object[] bindings) {
        // The slots are passed in BindingBase's parameter order, not in slot order, so each cast
        // must stay paired with the matching parameter when the layout changes.
        super(null, v, (LinearLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[7], (SwipeRefreshLayout) bindings[9], (TextView) bindings[10], (RecyclerView) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13], (MaterialButton) bindings[8]);

        // Starting from -1 and then setting 1 in invalidateAll keeps hasPendingBindings true until
        // executeBindings runs.
        this.dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(v);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        // The rebind request is made outside the lock, after the flag is set.
        this.requestRebind();
    }
}
