package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;

/**
 * One page of the rules screen: the rules of one definition (layout fragment_definition_rules). Its
 * arguments hold, under argumentsKey, the id under which the rules screen (its parent, an
 * ArgumentProvider) provides the page's RulesListState; the page provides its own dialogs' arguments.
 */
public class RulesListFragment extends Fragment implements ArgumentProvider {
    public final String argumentsKey = "stasis.client_android.activities.fragments.rules.RulesListFragment.arguments.key";
    public final ProvidedArguments providedArguments = new ProvidedArguments();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RulesListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_definition_rules, container, false);
        ProvidedArguments.of(this, argumentsKey).observe(getViewLifecycleOwner(), new ObserverAdapter(new RulesListRenderer(binding, this)));
        return binding.getRoot();
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
