/*
 * Shows one dataset definition and its entries, and starts backups of it. The definition id comes
 * from the fragment arguments. DatasetsStore (datasetsModel) supplies the definition, which show()
 * writes into the binding. DatasetEntriesStore (detailsModel) supplies and removes entries, which
 * loadEntries() sorts into the list adapter. Every removal and every swipe refresh calls
 * loadEntries() again, and each of its results resets the list, the empty view and both
 * indicators. The enter transition is postponed in onCreateView and started by show(), so the
 * screen animates in only once the definition's fields are set.
 */
package stasis.client_android.activities.fragments.backup;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import unnamed.BackupStartedCallback;
import unnamed.BindingBase;
import unnamed.DatasetDefinitionDetailsFragmentArgs;
import unnamed.DatasetEntriesStore;
import unnamed.DatasetEntryListAdapter;
import unnamed.DatasetsStore;
import unnamed.DateFormats;
import unnamed.DefinitionLoadFailure;
import unnamed.Dependency;
import unnamed.Failure;
import unnamed.InjectableFragment;
import unnamed.MultiComparator;
import unnamed.Navigator;
import unnamed.OperationStartKt;
import unnamed.RetentionText;
import unnamed.Success;

/**
 * Details of one dataset definition (DatasetDefinitionDetailsFragmentArgs): its fields, its entries
 * (newest first, refreshed by a swipe; a tap opens an entry's details, a long press offers to
 * remove it) and the start-backup action. A definition that can't be loaded sends the user back to
 * the definitions list (DefinitionLoadFailure).
 */
public class DatasetDefinitionDetailsFragment extends InjectableFragment {
    /**
     * These stores are reached only through casts: datasetsModel is used as a DatasetsStore for
     * the definition, and detailsModel as a DatasetEntriesStore for entries and removals.
     */
    public Object datasetsModel;
    public Object detailsModel;
    /**
     * Used as a Navigator to reach the executor that a backup is started on.
     */
    public Dependency dependency;
    /**
     * Set in onCreateView; every later method reads its views, so none of them may run before the
     * view is created.
     */
    public BindingBase binding;

    public DatasetDefinitionDetailsFragment() {
        super(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_details, container, false);
        // Held until show() calls startPostponedEnterTransition, once the definition's fields are
        // filled.
        postponeEnterTransition();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        UUID definition = DatasetDefinitionDetailsFragmentArgs.fromBundle(requireArguments()).definition;
        NavController controller = NavHostFragment.findNavController(this);
        DatasetEntriesStore entries = (DatasetEntriesStore) detailsModel;

        ((DatasetsStore) datasetsModel).definition(definition).observe(getViewLifecycleOwner(), result -> {
            // Each result the definition's LiveData emits is handled while the view lifecycle
            // lasts. A Success fills the fields; anything else is treated as a Failure and handed,
            // with the nav controller, to DefinitionLoadFailure.
            if (result instanceof Success) {
                show((DatasetDefinition) ((Success) result).value);
            } else {
                new DefinitionLoadFailure(this, controller).invoke(((Failure) result).error);
            }
        });

        DatasetEntryListAdapter adapter = new DatasetEntryListAdapter(
                entry -> {
                    // A tap opens the entry's details with the entry's id and a null filter, so
                    // the details screen's search box starts empty.
                    Bundle arguments = new Bundle();
                    arguments.putSerializable("entry", (UUID) entry);
                    arguments.putString("filter", null);
                    controller.navigate(R.id.action_datasetDefinitionDetailsFragment_to_datasetEntryDetailsFragment, arguments);
                    return null;
                },
                entry -> {
                    // The removal's outcome shows a toast, either the success text or the error's
                    // message. The list is then fetched again whether or not the removal
                    // succeeded.
                    entries.removeEntry((UUID) entry).observe(getViewLifecycleOwner(), removed -> {
                        if (removed instanceof Success) {
                            Toast.makeText(requireContext(), R.string.toast_dataset_entry_removed, Toast.LENGTH_SHORT).show();
                        } else if (removed instanceof Failure) {
                            Toast.makeText(requireContext(), getString(R.string.toast_dataset_entry_remove_failed,
                                    ((Failure) removed).error.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                        loadEntries(definition);
                    });
                    return null;
                });
        // The adapter must be set before the first loadEntries(), which reads it back from
        // entriesList to fill it.
        binding.entriesList.setAdapter(adapter);
        loadEntries(definition);
        // Null-checked because not every layout of this screen has the refresh view.
        if (binding.datasetEntriesRefresh != null) {
            binding.datasetEntriesRefresh.setOnRefreshListener(() -> loadEntries(definition));
        }
        // A backup starts unless a restriction (no or a metered network) holds it back; its start is
        // reported with the backup's notification, then home is shown (BackupStartedCallback).
        binding.startBackup.setOnClickListener(button -> {
            UUID operation = OperationStartKt.startBackupUnlessRestricted(this, definition, ((Navigator) dependency).executor, 6);
            // Only a started operation, with a non-null id, is reported. The callback gets the
            // id's hashCode() together with the notification manager, the context, the fragment
            // and the nav controller.
            if (operation != null) {
                NotificationManager notifications = (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
                new BackupStartedCallback(notifications, requireContext(), this, controller).invoke(operation.hashCode());
            }
        });
    }

    /**
     * Writes the definition's fields into the views: retentions through RetentionText, copies as a
     * number, and created and updated as formatted date-times. It then hides the activity's
     * progress view and starts the postponed enter transition.
     */
    private void show(DatasetDefinition definition) {
        binding.datasetDefinitionDetailsInfo.setText(definition.info);
        binding.datasetDefinitionDetailsExistingVersions.setText(getString(R.string.dataset_definition_details_existing_versions,
                RetentionText.of(definition.existingVersions, requireContext())));
        binding.datasetDefinitionDetailsRemovedVersions.setText(getString(R.string.dataset_definition_details_removed_versions,
                RetentionText.of(definition.removedVersions, requireContext())));
        binding.datasetDefinitionDetailsCopies.setText(getString(R.string.dataset_definition_summary_copies, definition.redundantCopies));
        binding.datasetDefinitionDetailsCreated.setText(getString(R.string.dataset_definition_summary_created,
                DateFormats.formatDateTime(definition.created, requireContext())));
        binding.datasetDefinitionDetailsUpdated.setText(getString(R.string.dataset_definition_summary_updated,
                DateFormats.formatDateTime(definition.updated, requireContext())));
        // The progress view belongs to the activity and may be absent, hence the null check.
        View progress = requireActivity().findViewById(R.id.fragment_in_progress);
        if (progress != null) {
            progress.setVisibility(View.INVISIBLE);
        }
        startPostponedEnterTransition();
    }

    /** Loads the definition's entries into the list (the landscape layout has no refresh and loading views). */
    private void loadEntries(UUID definition) {
        ((DatasetEntriesStore) detailsModel).entries(definition).observe(getViewLifecycleOwner(), result -> {
            DatasetEntryListAdapter adapter = (DatasetEntryListAdapter) binding.entriesList.getAdapter();
            if (result instanceof Success) {
                // sortedWith with MultiComparator(15) yields a new list that replaces the
                // adapter's; the list the store emitted is not reordered.
                adapter.entries = CollectionsKt.sortedWith((List) ((Success) result).value, new MultiComparator(15));
            } else {
                // On failure the adapter keeps its previous entries; only a toast with the error's
                // message is shown.
                String message = ((Failure) result).error.getMessage();
                Toast.makeText(requireContext(), getString(R.string.toast_dataset_entries_load_failed, message), Toast.LENGTH_SHORT).show();
            }
            // Both outcomes fall through to this point, so the empty view and the loading and
            // refresh indicators are reset after every load, a failed one included.
            adapter.notifyDataSetChanged();
            binding.entriesListEmpty.setVisibility(adapter.entries.isEmpty() ? View.VISIBLE : View.GONE);
            if (binding.entriesLoadingInProgress != null) {
                binding.entriesLoadingInProgress.setVisibility(View.GONE);
            }
            if (binding.datasetEntriesRefresh != null) {
                binding.datasetEntriesRefresh.setRefreshing(false);
            }
        });
    }
}
