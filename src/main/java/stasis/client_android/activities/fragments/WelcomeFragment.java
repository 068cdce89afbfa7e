package stasis.client_android.activities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.activities.MainActivity;
import unnamed.DeviceSecretHolder;
import unnamed.FragmentWelcomeBinding;
import unnamed.Success;

/**
 * Welcome screen, shown first in the welcome activity and again after a login: leads to the
 * bootstrap while the device is not configured, to the login while nobody is logged in, and to the
 * main activity once the user is.
 */
public class WelcomeFragment extends Fragment {
    public FragmentWelcomeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        DeviceSecretHolder client = ((ClientApplication) requireActivity().getApplication()).clientHolder().clientSlot.get();
        if (client != null && client.secretReference.get() instanceof Success) {
            startActivity(new Intent(requireContext(), MainActivity.class));
            requireActivity().finish();
        } else {
            NavController controller = NavHostFragment.findNavController(this);
            NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.welcomeFragment, true).build();
            controller.navigate(client == null ? R.id.bootstrapIntroFragment : R.id.loginFragment, null, options);
        }
    }
}
