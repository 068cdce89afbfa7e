/*
 * Shows one operation's details and keeps them current. onViewCreated uses the operationType
 * argument to pick the backup or the recovery results LiveData from the Navigator. It looks this
 * operation up in each emitted map, and when the operation is found, show rebuilds every view.
 * show builds a list of stages, each an Object[] holding a name resource, the paths reached and
 * the expected count. It also builds a list of failure strings, and gives both lists to
 * ArrayAdapters that inflate a row per position. dependency must be set before onViewCreated,
 * which casts it to Navigator.
 */
package stasis.client_android.activities.fragments.operations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import stasis.client.android.R;
import unnamed.BackupEntities;
import unnamed.BackupState;
import unnamed.DateFormats;
import unnamed.Dependency;
import unnamed.EntityProgress;
import unnamed.FailureInfoBinding;
import unnamed.FragmentOperationDetailsBinding;
import unnamed.InjectableFragment;
import unnamed.ListItemOperationStageBinding;
import unnamed.Navigator;
import unnamed.OperationDetailsFragmentArgs;
import unnamed.RecoveryState;
import unnamed.Timestamped;
import stasis.client_android.lib.ops.Operation;

/**
 * Details of one operation (OperationDetailsFragmentArgs), kept current from its tracker: type,
 * id, state, start and completion, progress, its stages with the paths each has reached, and its
 * failures (of entities, then of the operation itself).
 */
public class OperationDetailsFragment extends InjectableFragment {
    public Dependency dependency;
    public FragmentOperationDetailsBinding binding;

    public OperationDetailsFragment() {
        super(3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_operation_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        OperationDetailsFragmentArgs args = OperationDetailsFragmentArgs.fromBundle(requireArguments());
        // The cast throws if dependency holds something other than a Navigator.
        Navigator navigator = (Navigator) dependency;
        // Any operationType other than "backup" selects the recovery results.
        boolean backup = "backup".equals(args.operationType);
        LiveData states = backup ? navigator.scopeState.primary.resultHandler : navigator.scopeState.secondary.results;
        states.observe(getViewLifecycleOwner(), value -> {
            // A null emission, or a map without this operation, leaves the screen as it was last
            // drawn.
            Timestamped state = value == null ? null : (Timestamped) ((Map) value).get(args.operation);
            if (state != null) {
                show(args, state);
            }
        });
    }

    private void show(OperationDetailsFragmentArgs args, Timestamped state) {
        Context context = requireContext();
        // The kind of operation comes from the state's own type, and the casts below rely on that
        // type.
        boolean backup = state instanceof BackupState;
        Operation.Progress progress = state.getProgress();
        binding.operationDetailsInfo.setText(getString(R.string.operation_details_info,
                getString(backup ? R.string.operation_type_backup : R.string.operation_type_recovery), args.operation.toString()));
        // Completion takes precedence. "Running" versus "stopped" comes from the isActive
        // argument, which stays fixed for this screen and does not change with tracker updates.
        binding.operationDetailsState.setText(state.getCompleted() != null ? R.string.operation_state_completed
                : args.isActive ? R.string.operation_state_running : R.string.operation_state_stopped);
        binding.operationDetailsStarted.setText(getString(R.string.operation_details_started, DateFormats.formatDateTime(state.getStarted(), context)));
        binding.operationDetailsCompleted.setText(state.getCompleted() == null ? getString(R.string.operation_details_not_completed)
                : getString(R.string.operation_details_completed, DateFormats.formatDateTime(state.getCompleted(), context)));
        binding.operationDetailsProgress.setText(getString(R.string.operation_details, progress.getProcessed(), progress.getTotal(), progress.getFailures()));

        // A stage: its name, the paths it has reached, and how many it expects.
        List stages = new ArrayList();
        List failures = new ArrayList();
        if (backup) {
            BackupState backupState = (BackupState) state;
            BackupEntities entities = backupState.entities;
            // The number of discovered paths is the target for both the discovered and the
            // examined stage. For example, with 10 discovered and 7 examined, the discovered row
            // shows 10 of 10 and the examined row shows 7 of 10.
            int discovered = entities.discovered.size();
            stages.add(new Object[]{R.string.operation_stage_discovered, entities.discovered, discovered});
            stages.add(new Object[]{R.string.operation_stage_examined, entities.examined, discovered});
            // Skipped and collected are measured against the examined count, and processed against
            // the collected count. With 7 examined, 2 skipped and 5 collected, the skipped row
            // reads 2 of 7 and the collected row 5 of 7.
            stages.add(new Object[]{R.string.operation_stage_skipped, entities.skipped, entities.examined.size()});
            stages.add(new Object[]{R.string.operation_stage_collected, entities.collected.keySet(), entities.examined.size()});
            stages.add(new Object[]{R.string.operation_stage_processed, entities.processed.keySet(), entities.collected.size()});
            List metadata = new ArrayList();
            // Each metadata step that has finished adds its formatted time. With only collection
            // done, the metadata stage shows 1 of 2.
            for (Instant done : new Instant[]{backupState.metadataCollected, backupState.metadataPushed}) {
                if (done != null) {
                    metadata.add(DateFormats.formatDateTime(done, context));
                }
            }
            stages.add(new Object[]{R.string.operation_stage_metadata, metadata, 2});
            addFailures(failures, entities.failed, backupState.failures);
        } else {
            RecoveryState recoveryState = (RecoveryState) state;
            EntityProgress entities = recoveryState.entities;
            // A recovery has no discovered stage, so examined is measured against its own size and
            // always appears full.
            stages.add(new Object[]{R.string.operation_stage_examined, entities.examined, entities.examined.size()});
            stages.add(new Object[]{R.string.operation_stage_collected, entities.collected.keySet(), entities.examined.size()});
            stages.add(new Object[]{R.string.operation_stage_processed, entities.processed.keySet(), entities.collected.size()});
            stages.add(new Object[]{R.string.operation_stage_restored, entities.restored, entities.collected.size()});
            addFailures(failures, entities.failures, recoveryState.failures);
        }

        binding.operationDetailsStages.setAdapter(new ArrayAdapter(context, R.layout.list_item_operation_stage, stages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored, so every call inflates a new row.
                ListItemOperationStageBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_item_operation_stage, parent, false);
                Object[] stage = (Object[]) getItem(position);
                Collection paths = (Collection) stage[1];
                int expected = (Integer) stage[2];
                row.operationStageName.setText((Integer) stage[0]);
                row.operationStageInfo.setText(getString(R.string.operation_stage_info, paths.size(), expected) + "\n"
                        + CollectionsKt.joinToString(paths, "\n", "", "", -1, "", null));
                // A stage expecting 0 paths gets a maximum of 1, so the bar still has a range and
                // an empty stage shows as 0 of 1.
                row.operationStageProgress.setMax(Math.max(expected, 1));
                row.operationStageProgress.setProgress(paths.size());
                return row.getRoot();
            }
        });
        binding.operationDetailsFailures.setAdapter(new ArrayAdapter(context, R.layout.list_item_operation_failure, failures) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FailureInfoBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_item_operation_failure, parent, false);
                // The items are already formatted strings, built by addFailures.
                row.failureInfo.setText((String) getItem(position));
                return row.getRoot();
            }
        });
        // Exactly one of the two is shown: the failures list, or the empty-list text.
        binding.operationDetailsFailures.setVisibility(failures.isEmpty() ? View.GONE : View.VISIBLE);
        binding.operationDetailsFailuresEmpty.setVisibility(failures.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The failed entities (path: reason), then the failures of the operation itself. */
    private void addFailures(List failures, Map entities, List operation) {
        // Each entity failure is formatted with its path and reason. The operation's own failures
        // are appended as they are, so they must be strings, because the adapter casts every item
        // to String.
        for (Object entry : entities.entrySet()) {
            Map.Entry failed = (Map.Entry) entry;
            failures.add(getString(R.string.operation_failure, failed.getKey(), failed.getValue()));
        }
        failures.addAll(operation);
    }
}
