package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import stasis.client.android.R;
import stasis.client_android.lib.ops.Operation;

/**
 * Adapter of the operations list: one row per operation, given in operations as pairs of
 * (operation id, (state, running)); OperationsCallback sets them and notifies the change.
 */
public final class OperationsListAdapter extends RecyclerView.Adapter<OperationsListAdapter.Row> {
    public List operations = CollectionsKt.emptyList();

    /**
     * One row of the list: the binding of list_item_operation.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        public final ListItemOperationBinding binding;

        public Row(ListItemOperationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return operations.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemOperationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_operation, parent, false);
        return new Row(binding);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Pair entry = (Pair) operations.get(position);
        Pair stateAndRunning = (Pair) entry.getSecond();
        Timestamped state = (Timestamped) stateAndRunning.getFirst();
        boolean running = (Boolean) stateAndRunning.getSecond();
        Operation.Progress progress = state.getProgress();
        Context context = row.itemView.getContext();
        ListItemOperationBinding binding = row.binding;

        binding.operationType.setText(state.getOperationType() instanceof Operation.Type.Backup
                ? R.string.operation_type_backup : R.string.operation_type_recovery);
        binding.operationInfo.setText(context.getString(R.string.operation_info, entry.getFirst().toString(), state.getStarted().toString()));
        // A state with a completion is done; one without is running while the executor holds it,
        // else stopped.
        binding.operationState.setText(state.getCompleted() != null ? R.string.operation_state_completed
                : running ? R.string.operation_state_running : R.string.operation_state_stopped);
        binding.operationDetails.setText(context.getString(R.string.operation_details,
                progress.getProcessed(), progress.getTotal(), progress.getFailures()));
        binding.operationProgress.setMax(Math.max(progress.getTotal(), 1));
        binding.operationProgress.setProgress(progress.getProcessed());
    }
}
