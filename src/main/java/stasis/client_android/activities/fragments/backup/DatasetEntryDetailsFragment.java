/*
 * Loads a dataset entry, then its definition's info and its metadata, and shows the metadata in a
 * filterable list. The entry's LiveData drives two nested lookups: DatasetsStore for the
 * definition's info, and DatasetEntriesStore for the metadata, which show() hands to a
 * DatasetMetadataAdapter. show() builds one runnable that recomputes the whole filter set from the
 * three switches and the search text and applies it to the adapter. It runs on every switch
 * change, every text change and the first display. An entry or metadata failure shows a toast;
 * both outcomes hide the activity's progress view.
 */
package stasis.client_android.activities.fragments.backup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import unnamed.DatasetEntriesStore;
import unnamed.DatasetEntryDetailsArgs;
import unnamed.DatasetMetadata;
import unnamed.DatasetMetadataAdapter;
import unnamed.DatasetsStore;
import unnamed.DateFormats;
import unnamed.ExclusionFilter;
import unnamed.Failure;
import unnamed.FilesOnlyFilter;
import unnamed.Filter;
import unnamed.FragmentDatasetEntryDetailsBinding;
import unnamed.NameFilter;
import unnamed.NewOrUpdatedFilter;
import unnamed.NewState;
import unnamed.Success;
import unnamed.UiActionLambda;
import unnamed.UpdatedState;

/**
 * Details of one dataset entry (DatasetEntryDetailsArgs): its definition and creation, and the
 * files and directories of its metadata with their state and attributes. The switches hide changed
 * (new or updated) entities, unchanged ones or directories; the search box (filled with the
 * arguments' filter) keeps those whose path contains its text; the title counts what is shown.
 */
public class DatasetEntryDetailsFragment extends Fragment {
    public FragmentDatasetEntryDetailsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_entry_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DatasetEntryDetailsArgs args = DatasetEntryDetailsArgs.fromBundle(requireArguments());
        ViewModelProvider models = new ViewModelProvider(requireActivity());
        DatasetEntriesStore entries = models.get(DatasetEntriesStore.class);
        // Filled before show() attaches its text watcher, so this doesn't trigger filtering; the
        // first filter.run() in show() applies it.
        binding.entryDetailsSearch.getEditText().setText(args.filter);
        entries.entry(args.entry).observe(getViewLifecycleOwner(), result -> {
            // After a failed entry load, neither the definition nor the metadata is requested.
            if (result instanceof Failure) {
                failed(((Failure) result).error);
                return;
            }
            DatasetEntry entry = (DatasetEntry) ((Success) result).value;
            binding.entryDetailsInfo.setText(getString(R.string.dataset_entry_summary_created,
                    DateFormats.formatDateTime(entry.created, requireContext())));
            models.get(DatasetsStore.class).definition(entry.definition).observe(getViewLifecycleOwner(), definition -> {
                // A failed definition lookup is ignored and leaves the definition text as it was.
                if (definition instanceof Success) {
                    binding.entryDetailsDefinition.setText(getString(R.string.dataset_entry_field_content_definition,
                            ((DatasetDefinition) ((Success) definition).value).info));
                }
            });
            entries.metadata(entry).observe(getViewLifecycleOwner(), metadata -> {
                if (metadata instanceof Success) {
                    show((DatasetMetadata) ((Success) metadata).value);
                } else {
                    failed(((Failure) metadata).error);
                }
            });
        });
    }

    private void show(DatasetMetadata metadata) {
        // A new adapter is built for each metadata result.
        DatasetMetadataAdapter adapter = new DatasetMetadataAdapter(metadata, new UiActionLambda(binding, requireContext(), 0));
        binding.entryDetailsMetadata.setAdapter(adapter);
        binding.entryDetailsMetadataEmpty.setVisibility(adapter.allPaths.isEmpty() ? View.VISIBLE : View.GONE);
        // Collects the paths of new or updated entities, each escaped so that characters such as
        // '.' or '*' in a path match literally.
        List<String> changed = new ArrayList<>();
        for (Map.Entry<String, ?> entity : metadata.filesystem.entities.entrySet()) {
            if (entity.getValue() instanceof NewState || entity.getValue() instanceof UpdatedState) {
                changed.add(Regex.Companion.escape(entity.getKey()));
            }
        }
        // Joined with '|' into one alternation: for paths /a.txt and /b, the pattern matches
        // either escaped path.
        Regex changedPaths = new Regex(String.join("|", changed));
        Runnable filter = () -> {
            // Rebuilt from scratch on each run, so a switch turned back on drops its filter. Each
            // unchecked switch adds the filter that hides its category.
            Map<String, Filter> filters = new LinkedHashMap<>();
            if (!binding.entryDetailsFilterChanged.isChecked()) {
                filters.put("changed", new ExclusionFilter(changedPaths));
            }
            if (!binding.entryDetailsFilterUnchanged.isChecked()) {
                // Unchecking unchanged keeps only new or updated entities.
                filters.put("unchanged", NewOrUpdatedFilter.INSTANCE);
            }
            if (!binding.entryDetailsFilterDirectories.isChecked()) {
                // Unchecking directories keeps only files.
                filters.put("directories", FilesOnlyFilter.INSTANCE);
            }
            // Blank or whitespace-only search text adds no name filter.
            String name = binding.entryDetailsSearch.getEditText().getText().toString().trim();
            if (!name.isEmpty()) {
                filters.put("name", new NameFilter(name));
            }
            adapter.applyFilters(filters);
        };
        binding.entryDetailsFilterChanged.setOnCheckedChangeListener((button, checked) -> filter.run());
        binding.entryDetailsFilterUnchanged.setOnCheckedChangeListener((button, checked) -> filter.run());
        binding.entryDetailsFilterDirectories.setOnCheckedChangeListener((button, checked) -> filter.run());
        binding.entryDetailsSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                filter.run();
            }
        });
        // Applies the initial switch states and the search text from the arguments, then hides the
        // progress view.
        filter.run();
        loaded();
    }

    /**
     * Used for both entry and metadata failures, and also hides the progress view.
     */
    private void failed(Throwable error) {
        Toast.makeText(requireContext(), getString(R.string.toast_dataset_entry_load_failed, error.getMessage()), Toast.LENGTH_SHORT).show();
        loaded();
    }

    /** Hides the screen's progress indicator (shown while the entry and its metadata load). */
    private void loaded() {
        // The progress view is the activity's and may be absent, hence the null check.
        View progress = requireActivity().findViewById(R.id.fragment_in_progress);
        if (progress != null) {
            progress.setVisibility(View.INVISIBLE);
        }
    }
}
