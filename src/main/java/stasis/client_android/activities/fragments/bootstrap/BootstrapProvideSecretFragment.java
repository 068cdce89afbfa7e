/*
 * Runs the device-secret step of bootstrapping as soon as the view is created: it shows a pulling
 * or creating status with a progress indicator and hands the navigation arguments to
 * DeviceBootstrap.secret. The result callback hides the indicator. On a Failure it shows the
 * reason and the previous button; on anything else it shows a toast and moves to the welcome
 * screen. The callback writes to the binding field, which onCreateView assigns before the
 * bootstrap is started.
 */
package stasis.client_android.activities.fragments.bootstrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import javax.crypto.AEADBadTagException;

import kotlin.Unit;
import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure;
import unnamed.ClickHandler;
import unnamed.DeviceBootstrap;
import unnamed.Failure;
import unnamed.FragmentBootstrapProvideSecretBinding;
import unnamed.ProvideCodeFragmentArgs;

/**
 * Bootstrap step creating or pulling the device secret, as chosen at the password step; once it
 * is stored, the welcome screen leads to the login.
 */
public class BootstrapProvideSecretFragment extends Fragment {
    public FragmentBootstrapProvideSecretBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_provide_secret, container, false);
        ProvideCodeFragmentArgs args = ProvideCodeFragmentArgs.fromBundle(requireArguments());
        NavController controller = NavHostFragment.findNavController(this);
        binding.previousButton.setOnClickListener(new ClickHandler(1, controller));
        // args.pullSecret is the choice made at the password step, so the text tells the user
        // which of the two actions is running.
        binding.status.setText(args.pullSecret ? R.string.bootstrap_provide_secret_pulling : R.string.bootstrap_provide_secret_creating);
        binding.inProgress.setVisibility(View.VISIBLE);
        // DeviceBootstrap receives the application's client holder and this fragment's lifecycle
        // scope, a scope that is cancelled when the fragment is destroyed.
        DeviceBootstrap bootstrap = new DeviceBootstrap(((ClientApplication) requireActivity().getApplication()).clientHolder(),
                LifecycleOwnerKt.getLifecycleScope(this));
        bootstrap.secret(args, outcome -> {
            binding.inProgress.setVisibility(View.GONE);
            // Only a Failure counts as an error; any other outcome is handled as success.
            if (outcome instanceof Failure) {
                Throwable error = ((Failure) outcome).error;
                // A server refusal (AccessDeniedFailure) and a failed authenticated decryption
                // (AEADBadTagException) are both shown as invalid credentials. Any other error
                // shows its own message, which Throwable allows to be null.
                String reason = error instanceof AccessDeniedFailure || error instanceof AEADBadTagException
                        ? getString(R.string.login_failed_invalid_credentials) : error.getMessage();
                binding.status.setText(getString(R.string.bootstrap_provide_secret_failed, reason));
                // The previous button is made visible only on this failure path.
                binding.previousButton.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(requireContext(), R.string.bootstrap_provide_secret_done, Toast.LENGTH_SHORT).show();
                controller.navigate(R.id.action_bootstrapProvideSecretFragment_to_welcomeFragment);
            }
            // The callback is a Kotlin function type, so it has to return Unit.
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }
}
