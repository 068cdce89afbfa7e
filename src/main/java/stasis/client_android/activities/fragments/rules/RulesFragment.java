package stasis.client_android.activities.fragments.rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

import androidx.databinding.DataBindingUtil;

import stasis.client.android.R;
import unnamed.InjectableFragment;
import unnamed.Dependency;
import unnamed.ProviderInstance;
import unnamed.RulesBinding;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;

/**
 * Rules screen: the rules per definition and the resulting tree.
 */
public class RulesFragment extends InjectableFragment implements ArgumentProvider {
    public ProviderInstance providerInstance;
    public Dependency dependency;
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public RulesBinding binding;
    /** The definition id of the rules page last shown (null for the rules without a definition). */
    public UUID selectedDefinition;

    public RulesFragment() {
        super(4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rules, container, false);
        return binding.getRoot();
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
