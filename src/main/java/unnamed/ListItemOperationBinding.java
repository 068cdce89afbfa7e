/*
 * Holds the views of one operation item: type, state, info, details and a linear progress
 * indicator, all handed in by the caller. A pending-work flag is kept under the lock on this.
 * ListItemOperationLandBinding extends this class and inherits its fields and methods.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_operation: one operation of the list.
 */
public class ListItemOperationBinding extends ViewDataBinding {
    /**
     * Maps the container, info, type, state, details and progress ids to slots 1 to 6.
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

    public final TextView operationDetails;
    public final TextView operationState;
    public final TextView operationInfo;
    public final LinearProgressIndicator operationProgress;
    public final TextView operationType;
    /**
     * Starts at 0 because the constructor doesn't call invalidateAll, so hasPendingBindings stays
     * false until invalidateAll runs.
     */
    public long dirtyFlags;

    public ListItemOperationBinding(DataBindingComponent bindingComponent, View root, TextView operationDetails, TextView operationState, TextView operationInfo, LinearProgressIndicator operationProgress, TextView operationType) {
        super(bindingComponent, root, 0);
        this.operationDetails = operationDetails;
        this.operationState = operationState;
        this.operationInfo = operationInfo;
        this.operationProgress = operationProgress;
        this.operationType = operationType;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; none of the operation views is written here.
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
            // Any nonzero value counts as pending, and executeBindings resets it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
