/*
 * Lists dataset definitions and wires up the list's actions. Both stores come from the activity's
 * ViewModelProvider, so fragments of the same activity that ask it get the same instances. The
 * adapter gets four callbacks: open the form for a definition, a CallbackLambda, the latest-entry
 * lookup per definition, and removal. A DatasetsLoadAction fills the list, first when the view is
 * created and again after each removal.
 */
package stasis.client_android.activities.fragments.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import java.util.UUID;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import unnamed.CallbackLambda;
import unnamed.ClickHandler;
import unnamed.DatasetEntriesStore;
import unnamed.DatasetsLoadAction;
import unnamed.DatasetsStore;
import unnamed.DefinitionListAdapter;
import unnamed.FragmentDatasetDefinitionListBinding;

/**
 * Backup screen: the list of dataset definitions (loaded by DatasetsLoadAction), each with its
 * latest entry; a tap opens a definition's details, a long press offers to update or remove it,
 * and the add button opens the form for a new one.
 */
public class DatasetDefinitionListFragment extends Fragment {
    public FragmentDatasetDefinitionListBinding binding;
    public DatasetsStore datasets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_list, container, false);
        datasets = new ViewModelProvider(requireActivity()).get(DatasetsStore.class);
        binding.addButton.setOnClickListener(new ClickHandler(5, this));
        postponeEnterTransition();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DatasetEntriesStore entries = new ViewModelProvider(requireActivity()).get(DatasetEntriesStore.class);
        // A one-element array lets the removal callback reach the load action, which needs the
        // adapter and so can only be built after it. It is assigned within this method, before the
        // list can take any tap.
        DatasetsLoadAction[] load = new DatasetsLoadAction[1];
        DefinitionListAdapter adapter = new DefinitionListAdapter(
                definition -> {
                    Bundle arguments = new Bundle();
                    // The id is passed as the form's definition argument, so the form opens in
                    // update mode.
                    arguments.putSerializable("definition", (UUID) definition);
                    NavHostFragment.findNavController(this).navigate(R.id.action_backupFragment_to_datasetDefinitionFormFragment, arguments);
                    return null;
                },
                new CallbackLambda(1, this),
                definition -> entries.latestEntry((UUID) definition),
                definition -> {
                    // The list is reloaded once the removal's LiveData emits, whatever the
                    // outcome.
                    datasets.removeDefinition((UUID) definition).observe(getViewLifecycleOwner(), removed -> load[0].release());
                    return null;
                });
        binding.definitionsList.setAdapter(adapter);
        load[0] = new DatasetsLoadAction(this, requireContext(),
                ((ClientApplication) requireActivity().getApplication()).navigator(), adapter, view);
        load[0].release();
    }
}
