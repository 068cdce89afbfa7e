package stasis.client_android.activities.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import unnamed.ClientConfig;
import unnamed.ClientManager;
import unnamed.RulesViewModel;
import unnamed.SchedulesViewModel;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;

/**
 * Settings screen: preferences, reset, analytics, device secret, password and permissions.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements ArgumentProvider {
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public ClientConfig config;
    public RulesViewModel rules;
    public SchedulesViewModel schedules;
    public ClientManager clientManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(this);
        config = provider.get(ClientConfig.class);
        rules = provider.get(RulesViewModel.class);
        schedules = provider.get(SchedulesViewModel.class);
        clientManager = new ViewModelProvider(requireActivity()).get(ClientManager.class);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
    }

    public ClientManager getClientManager() {
        return clientManager;
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
