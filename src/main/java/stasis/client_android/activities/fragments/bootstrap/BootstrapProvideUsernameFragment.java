package stasis.client_android.activities.fragments.bootstrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.FragmentBootstrapProvideUsernameBinding;

/**
 * Bootstrap step asking for the user's name.
 */
public class BootstrapProvideUsernameFragment extends Fragment {
    public FragmentBootstrapProvideUsernameBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_provide_username, container, false);
        return binding.getRoot();
    }
}
