/*
 * Collects a recovery request and starts it. Definitions come from the activity's DatasetsStore
 * and fill the first spinner. Selecting a definition switches the observed entries LiveData from
 * this fragment's DatasetEntriesStore and refills the entry spinner with "latest" followed by the
 * sorted entries. The end date and time live in RecoverState: they start at the current time and
 * change through a date picker and a time handler. start reads the spinners, fields and state,
 * shows a notification and calls startRecovery.
 */
package stasis.client_android.activities.fragments.recover;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import stasis.client_android.lib.ops.Operation;
import unnamed.DatasetEntriesStore;
import unnamed.DatasetsStore;
import unnamed.DateFormats;
import unnamed.DefaultDestination;
import unnamed.Destination;
import unnamed.DirectoryDestination;
import unnamed.EntryDefinition;
import unnamed.FragmentRecoverBinding;
import unnamed.LoginClickHandler;
import unnamed.MultiComparator;
import unnamed.NotificationHelpers;
import unnamed.OperationRequest;
import unnamed.OperationStartKt;
import unnamed.RecoverState;
import unnamed.RecoveryDefinition;
import unnamed.RecoveryFailureNotifier;
import unnamed.SearchQuery;
import unnamed.Success;
import unnamed.SwitchingSupplier;

/**
 * Recovery screen: definition, entry or point in time (its latest entry until then), destination
 * (the original location, or a directory with or without the original structure) and an optional
 * path query. Start runs the recovery through the app's operations starter; it shows in the
 * operations, and a failure in a "Recovery" notification (RecoveryFailureNotifier).
 */
public class RecoverFragment extends Fragment {
    public FragmentRecoverBinding binding;
    /**
     * Set in onViewCreated and read by start; getSystemService(Class) may return null.
     */
    public NotificationManager notificationManager;
    /**
     * Shared with the time handler, which gets this same object, so start reads whatever date and
     * time were picked last.
     */
    public final RecoverState state = new RecoverState();
    /** The definitions and the entries of the chosen one (newest first) the spinners list. */
    public List<DatasetDefinition> definitions = Collections.emptyList();
    public List<DatasetEntry> entries = Collections.emptyList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recover, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        notificationManager = context.getSystemService(NotificationManager.class);
        // The entries store is scoped to this fragment, while the definitions store is shared
        // across the activity.
        DatasetEntriesStore entriesStore = new ViewModelProvider(this).get(DatasetEntriesStore.class);

        new ViewModelProvider(requireActivity()).get(DatasetsStore.class).getDefinitions().observe(getViewLifecycleOwner(), loaded -> {
            // Replaced on every emission, so spinner positions stay valid indexes into this list.
            definitions = loaded;
            List<String> names = new ArrayList<>();
            for (DatasetDefinition definition : loaded) {
                names.add(definition.info);
            }
            binding.recoverDefinition.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names));
        });
        binding.recoverDefinition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The entries LiveData of the current selection. Its observers are removed on the next
            // selection, so entries of an earlier definition cannot overwrite the spinner.
            private LiveData<?> current;

            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                if (current != null) {
                    current.removeObservers(getViewLifecycleOwner());
                }
                current = entriesStore.entries(definitions.get(position).id);
                current.observe(getViewLifecycleOwner(), result -> {
                    // A failed load gives an empty list, which leaves only the "latest" item.
                    entries = result instanceof Success
                            ? CollectionsKt.sortedWith((List<DatasetEntry>) ((Success) result).value, new MultiComparator(15))
                            : Collections.emptyList();
                    List<String> names = new ArrayList<>();
                    // Position 0 is "latest", so spinner position i maps to entries.get(i - 1),
                    // which start relies on.
                    names.add(getString(R.string.recover_entry_latest));
                    for (DatasetEntry entry : entries) {
                        names.add(getString(R.string.recover_entry_item, DateFormats.formatDateTime(entry.created, context)));
                    }
                    binding.recoverEntry.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names));
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        LocalDateTime now = LocalDateTime.now();
        state.date = now.toLocalDate();
        // Seconds are dropped, so the stored time is the whole minute that is shown; start then
        // adds one minute.
        state.time = now.toLocalTime().truncatedTo(ChronoUnit.MINUTES);
        binding.recoverUntilDate.setText(DateFormats.dateFormatter(context).format(state.date));
        binding.recoverUntilTime.setText(DateFormats.timeFormatter(context).format(state.time));
        binding.recoverUntilDate.setOnClickListener(button -> {
            MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                    .setSelection(state.date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
                    .build();
            picker.addOnPositiveButtonClickListener(selection -> {
                state.date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate();
                binding.recoverUntilDate.setText(DateFormats.dateFormatter(context).format(state.date));
            });
            picker.show(getChildFragmentManager(), picker.toString());
        });
        // The handler receives the time button, the default preferences, this fragment and state.
        binding.recoverUntilTime.setOnClickListener(new LoginClickHandler(binding.recoverUntilTime, context,
                PreferenceManager.getDefaultSharedPreferences(context), this, state));
        binding.recoverButton.setOnClickListener(button -> start(context));
    }

    /** Starts the recovery the form describes; nothing while no definition is there to choose. */
    private void start(Context context) {
        int chosen = binding.recoverDefinition.getSelectedItemPosition();
        // With no definitions, the spinner reports -1 (AdapterView.INVALID_POSITION), so nothing
        // starts.
        if (chosen < 0 || chosen >= definitions.size()) {
            return;
        }
        int entry = binding.recoverEntry.getSelectedItemPosition();
        // Spinner position 2 selects entries.get(1). "Latest" (position 0) or an out-of-range
        // position uses a point in time instead. For example, 14:30 becomes 14:31 in the device's
        // zone, so entries created during 14:30 are included.
        RecoveryDefinition source = entry > 0 && entry <= entries.size()
                ? new EntryDefinition(entries.get(entry - 1).id)
                // the whole chosen minute counts
                : new OperationRequest(definitions.get(chosen).id,
                        LocalDateTime.of(state.date, state.time).plusMinutes(1).atZone(ZoneId.systemDefault()).toInstant());
        // An empty query means no search filter: null is passed instead of a SearchQuery.
        String query = binding.recoverQuery.getEditText().getText().toString().trim();
        String directory = binding.recoverDestination.getEditText().getText().toString().trim();
        // With no directory given, the default destination is used. The keep-structure checkbox
        // only matters for a directory destination.
        Destination destination = directory.isEmpty()
                ? DefaultDestination.INSTANCE
                : new DirectoryDestination(Paths.get(directory), binding.recoverDestinationKeepStructure.isChecked());
        String title = getString(R.string.recovery_operation);
        // The recovery notification is shown before startRecovery is called, under the recovery
        // title and type.
        NotificationHelpers.showOperationNotification(notificationManager, context, -1, title, Operation.Type.Recovery.INSTANCE);
        // The query text becomes a Regex through SwitchingSupplier. The navigator's executor runs
        // the recovery, and failures are reported through RecoveryFailureNotifier.
        OperationStartKt.startRecovery(
                ((ClientApplication) requireActivity().getApplication()).navigator().executor,
                source,
                query.isEmpty() ? null : new SearchQuery((Regex) new SwitchingSupplier(1, query).execute()),
                destination,
                new RecoveryFailureNotifier(this, context));
    }
}
