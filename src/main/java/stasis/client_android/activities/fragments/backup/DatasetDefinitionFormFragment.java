package stasis.client_android.activities.fragments.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import stasis.client.android.R;
import unnamed.InjectableFragment;
import unnamed.Dependency;
import unnamed.FragmentDatasetDefinitionFormBinding;

/**
 * Form creating or updating a dataset definition (info, versions, retention).
 */
public class DatasetDefinitionFormFragment extends InjectableFragment {
    public Object datasetsModel;
    public Dependency dependency;
    public FragmentDatasetDefinitionFormBinding binding;

    public DatasetDefinitionFormFragment() {
        super(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_form, container, false);
        return binding.getRoot();
    }
}
