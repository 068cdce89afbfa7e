/*
 * Collects the bootstrap server address and passes it on to the username step. The next button
 * sends the input field through DeviceBootstrap.required together with an error text, and a null
 * result stops the click there. Otherwise the trimmed address goes forward in a new bundle.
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
import unnamed.BootstrapProvideServerBinding;
import unnamed.ClickHandler;
import unnamed.DeviceBootstrap;

/**
 * Bootstrap step asking for the bootstrap server's address.
 */
public class BootstrapProvideServerFragment extends Fragment {
    public BootstrapProvideServerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_provide_server, container, false);
        NavController controller = NavHostFragment.findNavController(this);
        binding.previousButton.setOnClickListener(new ClickHandler(1, controller));
        binding.nextButton.setOnClickListener(view -> {
            String url = DeviceBootstrap.required(binding.serverInputLayout, getString(R.string.bootstrap_provide_server_error));
            // A null value means the input was not accepted, so navigation does not happen.
            if (url == null) return;
            Bundle arguments = new Bundle();
            // The key has to match the bootstrapServerUrl argument that the username step reads.
            // The value is trimmed here, so the value that required returned may still carry
            // surrounding spaces.
            arguments.putString("bootstrapServerUrl", url.trim());
            controller.navigate(R.id.action_bootstrapProvideServerFragment_to_bootstrapProvideUsernameFragment, arguments);
        });
        return binding.getRoot();
    }
}
