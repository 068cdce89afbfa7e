package stasis.client_android.activities.fragments.bootstrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.BootstrapProvideServerBinding;

/**
 * Bootstrap step asking for the bootstrap server's address.
 */
public class BootstrapProvideServerFragment extends Fragment {
    public BootstrapProvideServerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_provide_server, container, false);
        return binding.getRoot();
    }
}
