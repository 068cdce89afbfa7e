/*
 * Pairs the landscape operation-details layout with FragmentOperationDetailsBinding. It fills a
 * table of view ids when the class loads, and its constructor hands every view straight to the
 * parent. The class keeps no fields or flags of its own, so all binding state belongs to the
 * superclass.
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
 * Binding of layout-land/fragment_operation_details.
 */
public final class FragmentOperationDetailsLandBinding extends FragmentOperationDetailsBinding {
    /**
     * Maps each view id of the landscape layout to its slot in the bindings array, from 1 to 12.
     * The same slots are used by FragmentOperationsBinding, where slot 0 holds the root and is
     * left out of the table.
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

    /**
     * The parameters are passed on in the same order they arrive, which is not the order of the id
     * table. A new view added to this layout must be added both here and to the parent's
     * constructor.
     */
    public FragmentOperationDetailsLandBinding(DataBindingComponent bindingComponent, View root, TextView operationDetailsCompleted, TextView operationDetailsStarted, LinearLayout rootLayout, LinearLayout operationDetailsStagesContainer, ExpandingListView operationDetailsStages, TextView operationDetailsInfo, LinearLayout operationDetailsProgressContainer, TextView operationDetailsProgress, TextView operationDetailsProgressDetails, TextView operationDetailsFailuresEmpty, LinearLayout operationDetailsFailuresContainer, ExpandingListView operationDetailsFailures, TextView operationDetailsState) {
        super(bindingComponent, root, operationDetailsCompleted, operationDetailsStarted, rootLayout, operationDetailsStagesContainer, operationDetailsStages, operationDetailsInfo, operationDetailsProgressContainer, operationDetailsProgress, operationDetailsProgressDetails, operationDetailsFailuresEmpty, operationDetailsFailuresContainer, operationDetailsFailures, operationDetailsState);
    }
}
