package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import stasis.client_android.activities.fragments.rules.RuleFormDialogFragment;

/**
 * Buttons of a rules page opening a dialog whose arguments the page registered under the tag
 * prefix plus the dialog's name: kind 0 the rule form (add a rule), kind 1 the rule tree.
 */
public final class TagClickListener implements View.OnClickListener {
    public final String tagPrefix;
    public final Fragment fragment;
    public final int kind;

    public TagClickListener(String tagPrefix, Fragment fragment, int kind) {
        this.tagPrefix = tagPrefix;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        if (kind == 0) {
            RuleFormDialogFragment dialog = new RuleFormDialogFragment();
            arguments.putString(dialog.argumentsKey, tagPrefix.concat("-RuleFormDialogFragment"));
            dialog.setArguments(arguments);
            dialog.show(fragment.getChildFragmentManager(), "stasis.client_android.activities.fragments.rules.RuleFormDialogFragment");
        } else {
            RuleTreeDialogFragment dialog = new RuleTreeDialogFragment();
            arguments.putString(dialog.argumentsKey, tagPrefix.concat("-RuleTreeDialogFragment"));
            dialog.setArguments(arguments);
            dialog.show(fragment.getChildFragmentManager(), "stasis.client_android.activities.fragments.rules.RuleTreeDialogFragment");
        }
    }
}
