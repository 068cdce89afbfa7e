/*
 * Collects the user's password, an optional remote password and the overwrite and pull choices,
 * and passes them on to the code step. They are added to a copy of this fragment's arguments, so
 * earlier values travel with them, such as the bootstrapServerUrl the code step reads. The code
 * step forwards the same bundle to the secret step.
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
import unnamed.ClickHandler;
import unnamed.DeviceBootstrap;
import unnamed.FragmentBootstrapProvidePasswordBinding;

/**
 * Bootstrap step asking for the user's password and how to get the device secret: create a new one
 * (overwriting one the server has, if chosen) or pull the server's, which may be encrypted with
 * another (remote) password.
 */
public class BootstrapProvidePasswordFragment extends Fragment {
    public FragmentBootstrapProvidePasswordBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bootstrap_provide_password, container, false);
        NavController controller = NavHostFragment.findNavController(this);
        binding.previousButton.setOnClickListener(new ClickHandler(1, controller));
        binding.nextButton.setOnClickListener(view -> {
            String password = DeviceBootstrap.required(binding.passwordInputLayout, getString(R.string.bootstrap_provide_password_error));
            if (password == null) return;
            // Unlike the password, this field is optional and isn't checked; empty text is stored
            // as null.
            String remotePassword = binding.remotePasswordInputLayout.getEditText().getText().toString();
            Bundle arguments = new Bundle(requireArguments());
            arguments.putString("userPassword", password);
            arguments.putString("remotePassword", remotePassword.isEmpty() ? null : remotePassword);
            arguments.putBoolean("overwriteExisting", binding.overwriteExisting.isChecked());
            arguments.putBoolean("pullSecret", binding.pullSecret.isChecked());
            controller.navigate(R.id.action_bootstrapProvidePasswordFragment_to_bootstrapProvideCodeFragment, arguments);
        });
        return binding.getRoot();
    }
}
