/*
 * Landscape variant of the operation item. It passes the same five views to its parent and
 * inherits every binding method, adding only its own id-to-slot map.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import stasis.client.android.R;

/**
 * Binding of layout-land/list_item_operation.
 */
public final class ListItemOperationLandBinding extends ListItemOperationBinding {
    /**
     * This static field hides the parent's viewsWithIds, and it assigns the same slots 1 to 6 to
     * the same six ids.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.operation_container, 1);
        viewsWithIds.put(R.id.operation_info, 2);
        viewsWithIds.put(R.id.operation_type, 3);
        viewsWithIds.put(R.id.operation_state, 4);
        viewsWithIds.put(R.id.operation_details, 5);
        viewsWithIds.put(R.id.operation_progress, 6);
    }

    public ListItemOperationLandBinding(DataBindingComponent bindingComponent, View root, TextView operationDetails, TextView operationState, TextView operationInfo, LinearProgressIndicator operationProgress, TextView operationType) {
        super(bindingComponent, root, operationDetails, operationState, operationInfo, operationProgress, operationType);
    }
}
