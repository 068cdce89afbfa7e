/*
 * Holds the root LinearLayout and six TextViews of one dataset definition item: info, details,
 * versions, copies, created and updated. The caller hands these in; none is looked up here. A
 * pending-work flag is kept under the lock on this. ListItemDatasetDefinitionDetailsLandBinding
 * extends this class and inherits all of these fields and methods.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_dataset_definition_details: one definition of the list.
 */
public class ListItemDatasetDefinitionDetailsBinding extends ViewDataBinding {
    /**
     * Maps each view id to a slot from 1 to 6. The landscape subclass keeps its own map, with
     * different slots.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.dataset_definition_info, 1);
        viewsWithIds.put(R.id.dataset_definition_details, 2);
        viewsWithIds.put(R.id.dataset_definition_versions, 3);
        viewsWithIds.put(R.id.dataset_definition_copies, 4);
        viewsWithIds.put(R.id.dataset_definition_created, 5);
        viewsWithIds.put(R.id.dataset_definition_updated, 6);
    }

    public final LinearLayout rootLayout;
    public final TextView datasetDefinitionCopies;
    public final TextView datasetDefinitionCreated;
    public final TextView datasetDefinitionDetails;
    public final TextView datasetDefinitionInfo;
    public final TextView datasetDefinitionVersions;
    public final TextView datasetDefinitionUpdated;
    public long dirtyFlags;

    public ListItemDatasetDefinitionDetailsBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, TextView datasetDefinitionCopies, TextView datasetDefinitionCreated, TextView datasetDefinitionDetails, TextView datasetDefinitionInfo, TextView datasetDefinitionVersions, TextView datasetDefinitionUpdated) {
        // The constructor does not call invalidateAll, so dirtyFlags starts at 0 and
        // hasPendingBindings is false until invalidateAll runs.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.datasetDefinitionCopies = datasetDefinitionCopies;
        this.datasetDefinitionCreated = datasetDefinitionCreated;
        this.datasetDefinitionDetails = datasetDefinitionDetails;
        this.datasetDefinitionInfo = datasetDefinitionInfo;
        this.datasetDefinitionVersions = datasetDefinitionVersions;
        this.datasetDefinitionUpdated = datasetDefinitionUpdated;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Executing only resets the flag; no value is written to the six TextViews here.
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
            // Any nonzero value counts as pending, and executeBindings turns it back to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
