package stasis.client_android.activities.fragments.operations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import stasis.client.android.R;
import unnamed.InjectableFragment;
import unnamed.Dependency;
import unnamed.ProviderInstance;
import unnamed.OperationsBinding;

/**
 * The list of running and finished operations.
 */
public class OperationsFragment extends InjectableFragment {
    public ProviderInstance providerInstance;
    public Dependency dependency;
    public OperationsBinding binding;

    public OperationsFragment() {
        super(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_operations, container, false);
        return binding.getRoot();
    }
}
