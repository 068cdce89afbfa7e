package stasis.client_android.activities.fragments.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import stasis.client.android.R;
import unnamed.InjectableFragment;
import unnamed.Dependency;
import unnamed.BindingBase;

/**
 * Details of one dataset definition: its entries and the start-backup action.
 */
public class DatasetDefinitionDetailsFragment extends InjectableFragment {
    public Object datasetsModel;
    public Object detailsModel;
    public Dependency dependency;
    public BindingBase binding;

    public DatasetDefinitionDetailsFragment() {
        super(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dataset_definition_details, container, false);
        return binding.getRoot();
    }
}
