package stasis.client_android.activities.fragments.bootstrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.FragmentBootstrapProvideSecretBinding;

/**
 * Bootstrap step creating or pulling the device secret.
 */
public class BootstrapProvideSecretFragment extends Fragment {
    public FragmentBootstrapProvideSecretBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_provide_secret, container, false);
        return binding.getRoot();
    }
}
