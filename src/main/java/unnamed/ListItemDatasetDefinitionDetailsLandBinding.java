/*
 * Landscape variant of the dataset definition item. It passes the same views to its parent and
 * inherits every binding method, adding only its own id-to-slot map.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;

/**
 * Binding of layout-land/list_item_dataset_definition_details.
 */
public final class ListItemDatasetDefinitionDetailsLandBinding extends ListItemDatasetDefinitionDetailsBinding {
    /**
     * This static field hides the parent's viewsWithIds. Here a guideline takes slot 5, and
     * created and updated move to slots 6 and 7. Info, details, versions and copies keep slots 1
     * to 4.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.dataset_definition_info, 1);
        viewsWithIds.put(R.id.dataset_definition_details, 2);
        viewsWithIds.put(R.id.dataset_definition_versions, 3);
        viewsWithIds.put(R.id.dataset_definition_copies, 4);
        viewsWithIds.put(R.id.dataset_definition_created, 6);
        viewsWithIds.put(R.id.dataset_definition_updated, 7);
        viewsWithIds.put(R.id.guideline, 5);
    }

    public ListItemDatasetDefinitionDetailsLandBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, TextView datasetDefinitionCopies, TextView datasetDefinitionCreated, TextView datasetDefinitionDetails, TextView datasetDefinitionInfo, TextView datasetDefinitionVersions, TextView datasetDefinitionUpdated) {
        super(bindingComponent, root, rootLayout, datasetDefinitionCopies, datasetDefinitionCreated, datasetDefinitionDetails, datasetDefinitionInfo, datasetDefinitionVersions, datasetDefinitionUpdated);
    }
}
