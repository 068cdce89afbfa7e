package stasis.client_android.activities.fragments.rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import stasis.client.android.R;
import unnamed.RulesBinding;
import unnamed.ArgumentProvider;
import unnamed.ProvidedArguments;

/**
 * Rules screen: the rules per definition and the resulting tree.
 */
public class RulesFragment extends Fragment implements ArgumentProvider {
    public final ProvidedArguments providedArguments = new ProvidedArguments();
    public RulesBinding binding;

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
