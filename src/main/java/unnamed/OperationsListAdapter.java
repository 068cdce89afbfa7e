/*
 * Shows operations in a RecyclerView, one row for each entry, where an entry pairs an operation id
 * with its timestamped state and a running flag. onCreateViewHolder inflates a row binding and
 * hands it to a new ViewStateHolder, together with the lifecycle owner and the three action
 * functions. onBindViewHolder reads the entry at the position, fills in the type, the id and start
 * time, the state text, the counts and the progress bar, and attaches tap and long-press
 * listeners. The listeners capture the entry's values when the row is bound, so a row acts on the
 * values from its last bind until it is rebound.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import stasis.client.android.R;
import stasis.client_android.lib.ops.Operation;

/**
 * Adapter of the operations list: one row per operation, given in operations as pairs of
 * (operation id, (state, running)); OperationsCallback sets them and notifies the change. A tap on
 * a row opens the operation's details; a long press offers its actions: stop a running operation,
 * resume a stopped backup, remove one that doesn't run (the row's three callbacks, in that order).
 */
public final class OperationsListAdapter extends RecyclerView.Adapter<ViewStateHolder> {
    /**
     * Raw list of kotlin Pair entries that starts empty, so getItemCount gives 0 before anything
     * is assigned; each element is cast on bind, so any other element type fails with
     * ClassCastException.
     */
    public List operations = CollectionsKt.emptyList();
    private final LifecycleOwner owner;
    /**
     * These functions are passed unchanged to every ViewStateHolder created here; the adapter
     * itself never invokes them.
     */
    private final Function1 stop;
    private final Function1 resume;
    private final Function2 remove;

    public OperationsListAdapter(LifecycleOwner owner, Function1 stop, Function1 resume, Function2 remove) {
        this.owner = owner;
        this.stop = stop;
        this.resume = resume;
        this.remove = remove;
    }

    @Override
    public int getItemCount() {
        return operations.size();
    }

    @Override
    public ViewStateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row view itself.
        ListItemOperationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_operation, parent, false);
        return new ViewStateHolder(parent.getContext(), binding, owner, stop, resume, remove);
    }

    @Override
    public void onBindViewHolder(ViewStateHolder row, int position) {
        // The entry's first element is the UUID and its second is a Pair of the Timestamped state
        // and a Boolean running flag; unboxing that flag throws NullPointerException when it is
        // null.
        Pair entry = (Pair) operations.get(position);
        UUID id = (UUID) entry.getFirst();
        Pair stateAndRunning = (Pair) entry.getSecond();
        Timestamped state = (Timestamped) stateAndRunning.getFirst();
        boolean running = (Boolean) stateAndRunning.getSecond();
        // Any operation type other than Backup is shown and passed on as a recovery.
        boolean backup = state.getOperationType() instanceof Operation.Type.Backup;
        Operation.Progress progress = state.getProgress();
        Context context = row.context;
        ListItemOperationBinding binding = row.settings;

        binding.operationType.setText(backup ? R.string.operation_type_backup : R.string.operation_type_recovery);
        binding.operationInfo.setText(context.getString(R.string.operation_info, id.toString(), DateFormats.formatDateTime(state.getStarted(), context)));
        // A state with a completion is done; one without is running while the executor holds it,
        // else stopped.
        binding.operationState.setText(state.getCompleted() != null ? R.string.operation_state_completed
                : running ? R.string.operation_state_running : R.string.operation_state_stopped);
        binding.operationDetails.setText(context.getString(R.string.operation_details,
                progress.getProcessed(), progress.getTotal(), progress.getFailures()));
        // The maximum is kept at 1 or more, so a progress with total 0 shows an empty bar with max
        // 1 instead of a zero maximum; processed 3 of total 10 fills three tenths.
        binding.operationProgress.setMax(Math.max(progress.getTotal(), 1));
        binding.operationProgress.setProgress(progress.getProcessed());

        // The tap passes the id, the type and the running flag as they were at this bind, not as
        // they are when the tap happens.
        binding.getRoot().setOnClickListener(view -> {
            Bundle arguments = new Bundle();
            arguments.putSerializable("operation", id);
            arguments.putString("operationType", backup ? "backup" : "recovery");
            arguments.putBoolean("isActive", running);
            Navigation.findNavController(view).navigate(R.id.action_operationsFragment_to_operationDetailsFragment, arguments);
        });
        binding.getRoot().setOnLongClickListener(view -> {
            // The action list is built fresh on each long press. A running operation offers only
            // stop. Otherwise resume is added only for a backup with no completion, and remove is
            // always added; so a completed backup, or any stopped recovery, offers only remove.
            List actions = new ArrayList();
            if (running) {
                actions.add(action(context, R.drawable.ic_action_stop, R.string.operation_stop_button_title,
                        R.string.operation_stop_button_hint, () -> row.primaryCache.invoke(id)));
            } else {
                if (backup && state.getCompleted() == null) {
                    actions.add(action(context, R.drawable.ic_action_resume, R.string.operation_resume_button_title,
                            R.string.operation_resume_button_hint, () -> row.fallbackCache.invoke(id)));
                }
                // Remove uses the error colour and runs an OperationRemoveAction built from the
                // row, the id and the state; the other two actions go through action() with no
                // colour.
                actions.add(new ContextAction(R.drawable.ic_action_delete, context.getString(R.string.operation_remove_button_title),
                        context.getString(R.string.operation_remove_button_hint), new OperationRemoveAction(row, id, state),
                        R.color.design_default_color_error));
            }
            // The dialog's title is the operation type and its subtitle is the id; it is shown on
            // the fragment manager found from the long-pressed view, under a fixed tag.
            new EntryActionsDialog(context.getString(backup ? R.string.operation_type_backup : R.string.operation_type_recovery), id.toString(), actions)
                    .show(FragmentManager.findFragmentManager(view), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        });
    }

    /**
     * Builds a ContextAction from string resources resolved in the given context, with null as its
     * last argument, so the action gets no colour.
     */
    private static ContextAction action(Context context, int icon, int title, int hint, Task task) {
        return new ContextAction(icon, context.getString(title), context.getString(hint), task, null);
    }
}
