package stasis.client_android.activities.fragments.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.DatasetsStore;
import unnamed.FragmentDatasetDefinitionListBinding;

/**
 * Backup screen: the list of dataset definitions.
 */
public class DatasetDefinitionListFragment extends Fragment {
    public FragmentDatasetDefinitionListBinding binding;
    public DatasetsStore datasets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_list, container, false);
        return binding.getRoot();
    }
}
