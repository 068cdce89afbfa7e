/*
 * Sets up the login screen using the ClientManager that belongs to the activity. It fills in a
 * remembered username, registers the arguments that the more-options dialog will look up, and
 * wires the more-options and login buttons. The fragment implements ArgumentProvider so a child
 * dialog can reach providedArguments through it. Registration happens in onCreateView, so the
 * arguments are in place before a click can open the dialog.
 */
package stasis.client_android.activities.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import stasis.client.android.R;
import unnamed.LoginViewHolder;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;
import unnamed.ClickHandler;
import unnamed.ClientManager;
import unnamed.LoginClickHandler;
import unnamed.MoreOptionsResult;
import unnamed.UiActionLambda;

/**
 * Login screen: username, password, remember-username, more options.
 */
public class LoginFragment extends Fragment implements ArgumentProvider {
    /**
     * Arguments this fragment provides to its child dialogs, keyed by the dialog's name.
     */
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public LoginViewHolder binding;
    public ClientManager credentials;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // The view model is scoped to the activity, so other fragments of the same activity get
        // this same ClientManager.
        credentials = new ViewModelProvider(requireActivity()).get(ClientManager.class);

        // the username saved by a login with "remember username" checked (see LoginResultTask)
        String savedUsername = credentials.clientHolder.preferences.getString("general_saved_username", null);
        // TextInputLayout.getEditText can return null, so the username is only filled in when an
        // edit text is present.
        if (savedUsername != null && binding.loginUsernameInput.getEditText() != null) {
            binding.loginUsernameInput.getEditText().setText(savedUsername);
            // Ticking the checkbox shows that a name is currently remembered.
            binding.loginSaveUsername.setChecked(true);
        }

        // The more-options dialog's arguments: its re-encrypt option re-encrypts the device secret.
        providedArguments.register("MoreOptionsDialogFragment", new MoreOptionsResult(new UiActionLambda(this, requireContext(), 1)));
        binding.loginMoreOptionsButton.setOnClickListener(new ClickHandler(10, this));
        // The login handler receives the binding, the client's shared preferences, the context and
        // the nav controller.
        binding.loginButton.setOnClickListener(new LoginClickHandler(binding, this, credentials.clientHolder.preferences,
                requireContext(), NavHostFragment.findNavController(this)));

        return binding.getRoot();
    }

    @Override
    public ProvidedArguments providedArguments() {
        // Returns the same instance that onCreateView registered the dialog's arguments on.
        return providedArguments;
    }
}
