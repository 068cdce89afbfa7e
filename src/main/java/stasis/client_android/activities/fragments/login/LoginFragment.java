package stasis.client_android.activities.fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.LoginViewHolder;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;

/**
 * Login screen: username, password, remember-username, more options.
 */
public class LoginFragment extends Fragment implements ArgumentProvider {
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public LoginViewHolder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
