package stasis.client_android.activities.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import unnamed.ClientConfig;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelProvider provider = new ViewModelProvider(this);
        config = provider.get(ClientConfig.class);
        rules = provider.get(RulesViewModel.class);
        schedules = provider.get(SchedulesViewModel.class);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
