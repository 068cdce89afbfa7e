/*
 * Inflates the rule form, gathers its submit button and its definition, directory, operation and
 * pattern views into one MultiViewBinding, and hands that binding to RuleFormFill. RuleFormFill is
 * invoked each time the arguments the parent fragment provides for this dialog are observed.
 */
package stasis.client_android.activities.fragments.rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import stasis.client.android.R;
import unnamed.ProvidedArguments;
import unnamed.MultiViewBinding;
import unnamed.ObserverAdapter;
import unnamed.RuleFormFill;

/**
 * Form creating or updating a rule of a definition. Its arguments hold, under argumentsKey, the id
 * under which the parent fragment provides the dialog's arguments.
 */
public class RuleFormDialogFragment extends DialogFragment {
    /**
     * A fixed string held per instance, so every instance reads its id from the same key of its
     * own arguments.
     */
    public final String argumentsKey = "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment.arguments.key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself; attaching it
        // here as well would add it twice.
        View root = inflater.inflate(R.layout.dialog_rule_form, container, false);
        MultiViewBinding binding = new MultiViewBinding(
                root,
                root.findViewById(R.id.rule_details_submit_button),
                root.findViewById(R.id.rule_details_definition_input),
                root.findViewById(R.id.rule_details_directory),
                root.findViewById(R.id.rule_details_operation),
                root.findViewById(R.id.rule_details_pattern)
        );
        // Observing with the view's lifecycle owner, not the fragment, ends the observation with
        // this inflation, so RuleFormFill never writes to views of a destroyed layout.
        ProvidedArguments.of(this, argumentsKey).observe(getViewLifecycleOwner(), new ObserverAdapter(new RuleFormFill(this, binding)));
        return root;
    }
}
