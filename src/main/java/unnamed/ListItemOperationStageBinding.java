/*
 * Holds the name and info TextViews and the progress indicator of one operation stage item. A
 * pending-work flag is kept under the lock on this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_operation_stage.
 */
public final class ListItemOperationStageBinding extends ViewDataBinding {
    /**
     * The name, info and progress views take slots 1, 2 and 3.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.operation_stage_name, 1);
        viewsWithIds.put(R.id.operation_stage_info, 2);
        viewsWithIds.put(R.id.operation_stage_progress, 3);
    }

    /**
     * Starts at 0 because the constructor doesn't call invalidateAll. invalidateAll sets it to 1,
     * and executeBindings clears it without touching the views.
     */
    public long dirtyFlags;
    public final TextView operationStageName;
    public final TextView operationStageInfo;
    public final LinearProgressIndicator operationStageProgress;

    public ListItemOperationStageBinding(Object bindingComponent, View root, int localFieldCount, TextView operationStageName,
                                         TextView operationStageInfo, LinearProgressIndicator operationStageProgress) {
        // Unlike the other item bindings here, the caller chooses localFieldCount, and it is
        // passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        this.operationStageName = operationStageName;
        this.operationStageInfo = operationStageInfo;
        this.operationStageProgress = operationStageProgress;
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
