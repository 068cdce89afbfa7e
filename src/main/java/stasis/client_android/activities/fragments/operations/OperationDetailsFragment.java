package stasis.client_android.activities.fragments.operations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import stasis.client.android.R;
import unnamed.InjectableFragment;
import unnamed.Dependency;
import unnamed.FragmentOperationDetailsBinding;

/**
 * Details of one operation: its stages and failures.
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
}
