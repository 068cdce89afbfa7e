package stasis.client_android.activities.fragments.rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import stasis.client.android.R;
import unnamed.InjectableFragment;
import unnamed.Dependency;
import unnamed.DatasetsStore;
import unnamed.RuleDaoImpl;
import unnamed.Navigator;
import unnamed.ObserverAdapter;
import unnamed.PairSource;
import unnamed.ProviderInstance;
import unnamed.RulesPagesCallback;
import unnamed.RulesBinding;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;

/**
 * Rules screen: one page (RulesPagesCallback) per definition, and one for the rules of
 * all definitions, each with the rules' tree.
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
        DatasetsStore datasets = new ViewModelProvider(requireActivity()).get(DatasetsStore.class);
        LiveData rules = ((RuleDaoImpl) providerInstance.repository).rules();
        // Pages are shown once both the definitions and the rules are there, and again on each change.
        PairSource.combine(datasets.getDefinitions(), rules).observe(getViewLifecycleOwner(),
                new ObserverAdapter(new RulesPagesCallback((Navigator) dependency, binding, this, requireContext())));
        return binding.getRoot();
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
