package stasis.client_android.activities.fragments.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.FragmentDatasetEntryDetailsBinding;

/**
 * Details of one dataset entry: its metadata and filters.
 */
public class DatasetEntryDetailsFragment extends Fragment {
    public FragmentDatasetEntryDetailsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_entry_details, container, false);
        return binding.getRoot();
    }
}
