/*
 * Second input step of bootstrapping. It receives the server address in its navigation arguments
 * and checks the username field with DeviceBootstrap.required. It then moves to the password step
 * with both values.
 */
package stasis.client_android.activities.fragments.bootstrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import stasis.client.android.R;
import unnamed.BootstrapProvideUsernameFragmentArgs;
import unnamed.ClickHandler;
import unnamed.DeviceBootstrap;
import unnamed.FragmentBootstrapProvideUsernameBinding;

/**
 * Bootstrap step asking for the user's name.
 */
public class BootstrapProvideUsernameFragment extends Fragment {
    public FragmentBootstrapProvideUsernameBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_provide_username, container, false);
        BootstrapProvideUsernameFragmentArgs args = BootstrapProvideUsernameFragmentArgs.fromBundle(requireArguments());
        NavController controller = NavHostFragment.findNavController(this);
        binding.previousButton.setOnClickListener(new ClickHandler(1, controller));
        binding.nextButton.setOnClickListener(view -> {
            String username = DeviceBootstrap.required(binding.usernameInputLayout, getString(R.string.bootstrap_provide_username_error));
            // A null result from required leaves the user on this screen.
            if (username == null) return;
            // The next step's arguments are just this new bundle, so the server address has to be
            // copied forward. If it were left out, it would be lost after this step.
            Bundle arguments = new Bundle();
            arguments.putString("bootstrapServerUrl", args.bootstrapServerUrl);
            // The username is trimmed before it is sent, so "alice " and "alice" reach the
            // password step as the same name.
            arguments.putString("username", username.trim());
            controller.navigate(R.id.action_bootstrapProvideUsernameFragment_to_bootstrapProvidePasswordFragment, arguments);
        });
        return binding.getRoot();
    }
}
