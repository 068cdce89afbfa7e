package stasis.client_android.activities.fragments.rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import stasis.client.android.R;
import unnamed.ArgumentProvider;
import unnamed.ArgumentsMarker;
import unnamed.MultiViewBinding;
import unnamed.ObserverAdapter;
import unnamed.RuleFormFill;

/**
 * Form creating or updating a rule of a definition. Its arguments hold, under argumentsKey, the id
 * under which the parent fragment provides the dialog's arguments.
 */
public class RuleFormDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment.arguments.key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_rule_form, container, false);
        MultiViewBinding binding = new MultiViewBinding(
                root,
                root.findViewById(R.id.rule_details_submit_button),
                root.findViewById(R.id.rule_details_definition_input),
                root.findViewById(R.id.rule_details_directory),
                root.findViewById(R.id.rule_details_operation),
                root.findViewById(R.id.rule_details_pattern)
        );
        Fragment parent = getParentFragment();
        if (!(parent instanceof ArgumentProvider)) {
            throw new IllegalArgumentException("Parent fragment [" + (parent != null ? parent.getClass().getSimpleName() : null) + "] is not a valid argument provider");
        }
        String key = requireArguments().getString(argumentsKey);
        if (key == null) {
            throw new IllegalArgumentException("Arguments key with ID [" + argumentsKey + "] not found");
        }
        // The dialog and its parent share one LiveData per key, whichever of them comes first.
        Object arguments = ((ArgumentProvider) parent).providedArguments().store.computeIfAbsent(key, id -> new MutableLiveData<ArgumentsMarker>());
        ((LiveData) arguments).observe(getViewLifecycleOwner(), new ObserverAdapter(new RuleFormFill(this, binding)));
        return root;
    }
}
