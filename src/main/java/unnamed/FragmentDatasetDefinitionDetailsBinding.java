/*
 * Landscape binding for dataset definition details. It hands its thirteen views straight to
 * BindingBase and adds only a pending-rebind flag, plus a table that maps each view id to a slot
 * number, from the container at 1 to the empty-list text at 11. The constructor neither sets
 * dirtyFlags nor calls invalidateAll. The flag therefore starts at Java's default 0, and
 * hasPendingBindings returns false until invalidateAll runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import stasis.client.android.R;

/**
 * Binding of layout-land/fragment_dataset_definition_details.
 */
public final class FragmentDatasetDefinitionDetailsBinding extends BindingBase {
    /**
     * Slot numbers run from 1 to 11 with no gaps. The refresh layout, entries title and loading
     * container passed to the constructor have no entry here, and guideline at 6 has no
     * constructor parameter.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.dataset_definition_details_container, 1);
        viewsWithIds.put(R.id.dataset_definition_details_info, 2);
        viewsWithIds.put(R.id.dataset_definition_details_existing_versions, 3);
        viewsWithIds.put(R.id.dataset_definition_details_removed_versions, 4);
        viewsWithIds.put(R.id.dataset_definition_details_copies, 5);
        viewsWithIds.put(R.id.guideline, 6);
        viewsWithIds.put(R.id.dataset_definition_details_created, 7);
        viewsWithIds.put(R.id.dataset_definition_details_updated, 8);
        viewsWithIds.put(R.id.start_backup, 9);
        viewsWithIds.put(R.id.entries_list, 10);
        viewsWithIds.put(R.id.entries_list_empty, 11);
    }

    public long dirtyFlags;

    /**
     * Views are passed in rather than looked up, so whoever calls this constructor decides which
     * view fills each field; they reach BindingBase in the same order as these parameters.
     */
    public FragmentDatasetDefinitionDetailsBinding(DataBindingComponent bindingComponent, View root, LinearLayout datasetDefinitionDetailsContainer, TextView datasetDefinitionDetailsCopies, TextView datasetDefinitionDetailsCreated, TextView datasetDefinitionDetailsExistingVersions, TextView datasetDefinitionDetailsInfo, TextView datasetDefinitionDetailsRemovedVersions, TextView datasetDefinitionDetailsUpdated, SwipeRefreshLayout datasetEntriesRefresh, TextView datasetEntriesTitle, RecyclerView entriesList, TextView entriesListEmpty, LinearLayout entriesLoadingInProgress, MaterialButton startBackup) {
        super(bindingComponent, root, datasetDefinitionDetailsContainer, datasetDefinitionDetailsCopies, datasetDefinitionDetailsCreated, datasetDefinitionDetailsExistingVersions, datasetDefinitionDetailsInfo, datasetDefinitionDetailsRemovedVersions, datasetDefinitionDetailsUpdated, datasetEntriesRefresh, datasetEntriesTitle, entriesList, entriesListEmpty, entriesLoadingInProgress, startBackup);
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
