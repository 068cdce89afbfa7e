/*
 * Holds the operation details views: the info, state, start and completion texts, a progress block
 * with its two texts, and two expanding lists for stages and failures, each in its own container,
 * plus an empty text for failures. All views arrive through the constructor and are stored as
 * given. The class is not final, so subclasses can reuse the fields and the rebind methods. The
 * only state it changes is a flag word guarded by the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;
import stasis.client_android.activities.views.ExpandingListView;

/**
 * Binding of layout/fragment_operation_details: the operation, its stages and its failures.
 */
public class FragmentOperationDetailsBinding extends ViewDataBinding {
    /**
     * Twelve ids in slots 1 to 12, where each container's slot comes right before the slots of the
     * views stored with it: progress at 5 before 6 and 7, stages at 8 before 9, failures at 10
     * before 11 and 12. rootLayout has no id here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.operation_details_info, 1);
        viewsWithIds.put(R.id.operation_details_state, 2);
        viewsWithIds.put(R.id.operation_details_started, 3);
        viewsWithIds.put(R.id.operation_details_completed, 4);
        viewsWithIds.put(R.id.operation_details_progress_container, 5);
        viewsWithIds.put(R.id.operation_details_progress, 6);
        viewsWithIds.put(R.id.operation_details_progress_details, 7);
        viewsWithIds.put(R.id.operation_details_stages_container, 8);
        viewsWithIds.put(R.id.operation_details_stages, 9);
        viewsWithIds.put(R.id.operation_details_failures_container, 10);
        viewsWithIds.put(R.id.operation_details_failures, 11);
        viewsWithIds.put(R.id.operation_details_failures_empty, 12);
    }

    public final TextView operationDetailsCompleted;
    public final TextView operationDetailsStarted;
    public final LinearLayout rootLayout;
    public final LinearLayout operationDetailsStagesContainer;
    public final ExpandingListView operationDetailsStages;
    public final TextView operationDetailsInfo;
    public final LinearLayout operationDetailsProgressContainer;
    public final TextView operationDetailsProgress;
    public final TextView operationDetailsProgressDetails;
    public final TextView operationDetailsFailuresEmpty;
    public final LinearLayout operationDetailsFailuresContainer;
    public final ExpandingListView operationDetailsFailures;
    public final TextView operationDetailsState;
    /**
     * The constructor leaves it at the default 0, so no rebind is reported as pending until
     * invalidateAll is called.
     */
    public long dirtyFlags;

    public FragmentOperationDetailsBinding(DataBindingComponent bindingComponent, View root, TextView operationDetailsCompleted, TextView operationDetailsStarted, LinearLayout rootLayout, LinearLayout operationDetailsStagesContainer, ExpandingListView operationDetailsStages, TextView operationDetailsInfo, LinearLayout operationDetailsProgressContainer, TextView operationDetailsProgress, TextView operationDetailsProgressDetails, TextView operationDetailsFailuresEmpty, LinearLayout operationDetailsFailuresContainer, ExpandingListView operationDetailsFailures, TextView operationDetailsState) {
        // Views are stored in parameter order with no lookup, so each field holds whatever the
        // caller passed, including null.
        super(bindingComponent, root, 0);
        this.operationDetailsCompleted = operationDetailsCompleted;
        this.operationDetailsStarted = operationDetailsStarted;
        this.rootLayout = rootLayout;
        this.operationDetailsStagesContainer = operationDetailsStagesContainer;
        this.operationDetailsStages = operationDetailsStages;
        this.operationDetailsInfo = operationDetailsInfo;
        this.operationDetailsProgressContainer = operationDetailsProgressContainer;
        this.operationDetailsProgress = operationDetailsProgress;
        this.operationDetailsProgressDetails = operationDetailsProgressDetails;
        this.operationDetailsFailuresEmpty = operationDetailsFailuresEmpty;
        this.operationDetailsFailuresContainer = operationDetailsFailuresContainer;
        this.operationDetailsFailures = operationDetailsFailures;
        this.operationDetailsState = operationDetailsState;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock keeps this write ordered with the 1 that invalidateAll may write
        // from another thread.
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
        // Runs outside the synchronized block, after the flag is already 1.
        requestRebind();
    }
}
