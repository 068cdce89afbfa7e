package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
        Fragment parent = getParentFragment();
        if (!(parent instanceof ArgumentProvider)) {
            throw new IllegalArgumentException("Parent fragment [" + (parent != null ? parent.getClass().getSimpleName() : null) + "] is not a valid argument provider");
        }
        String key = requireArguments().getString(argumentsKey);
        if (key == null) {
            throw new IllegalArgumentException("Arguments key with ID [" + argumentsKey + "] not found");
        }
        // The page and its parent share one LiveData per key, whichever of them comes first.
        Object state = ((ArgumentProvider) parent).providedArguments().store.computeIfAbsent(key, id -> new MutableLiveData<ArgumentsMarker>());
        ((LiveData) state).observe(getViewLifecycleOwner(), new ObserverAdapter(new RulesListRenderer(binding, this)));
        return binding.getRoot();
    }

    @Override
    public ProvidedArguments providedArguments() {
        return providedArguments;
    }
}
