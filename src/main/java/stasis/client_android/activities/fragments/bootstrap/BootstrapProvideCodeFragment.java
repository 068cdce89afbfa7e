/*
 * Sends the entered bootstrap code to the bootstrap server URL from the arguments and, on success,
 * moves on to the secret step. DeviceBootstrap checks the field and runs the fetch with the
 * application's client holder and the view lifecycle's coroutine scope; its callback reports the
 * outcome. inProgress() shows the indicator and disables both buttons from the start of the fetch
 * until its outcome arrives.
 */
package stasis.client_android.activities.fragments.bootstrap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure;
import unnamed.ClickHandler;
import unnamed.DeviceBootstrap;
import unnamed.Failure;
import unnamed.FragmentBootstrapProvideCodeBinding;
import unnamed.ProvideCodeFragmentArgs;

/**
 * Bootstrap step asking for the bootstrap code that fetches the device's parameters; with them
 * stored, it leads to the device secret step.
 */
public class BootstrapProvideCodeFragment extends Fragment {
    public FragmentBootstrapProvideCodeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_provide_code, container, false);
        ProvideCodeFragmentArgs args = ProvideCodeFragmentArgs.fromBundle(requireArguments());
        NavController controller = NavHostFragment.findNavController(this);
        binding.helpButton.setOnClickListener(new ClickHandler(2, this));
        binding.previousButton.setOnClickListener(new ClickHandler(1, controller));
        binding.nextButton.setOnClickListener(view -> {
            String code = DeviceBootstrap.required(binding.codeInputLayout, getString(R.string.bootstrap_provide_code_error));
            // A null code means the field's check failed, so nothing is sent.
            if (code == null) return;
            inProgress(true);
            DeviceBootstrap bootstrap = new DeviceBootstrap(((ClientApplication) requireActivity().getApplication()).clientHolder(),
                    LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
            bootstrap.fetch(args.bootstrapServerUrl, code.trim(), outcome -> {
                inProgress(false);
                if (outcome instanceof Failure) {
                    Throwable error = ((Failure) outcome).error;
                    // An AccessDeniedFailure is reported as an invalid code; any other failure
                    // shows its message.
                    binding.codeInputLayout.setError(error instanceof AccessDeniedFailure
                            ? getString(R.string.bootstrap_provide_code_invalid)
                            : getString(R.string.bootstrap_provide_code_failed, error.getMessage()));
                } else {
                    // The same arguments go on unchanged, so the password and secret choices set
                    // by the password step reach the secret step.
                    controller.navigate(R.id.action_bootstrapProvideCodeFragment_to_bootstrapProvideSecretFragment, requireArguments());
                }
                // Returned because the callback is a Kotlin function returning Unit.
                return Unit.INSTANCE;
            });
        });
        return binding.getRoot();
    }

    /**
     * While running, both buttons are disabled, so a second fetch or a step back can't start
     * before the outcome arrives.
     */
    private void inProgress(boolean running) {
        binding.inProgress.setVisibility(running ? View.VISIBLE : View.GONE);
        binding.nextButton.setEnabled(!running);
        binding.previousButton.setEnabled(!running);
    }
}
