package unnamed;

import android.view.View;

import androidx.navigation.NavController;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.HomeFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Click handler of the home screen's dataset button (kind 5, the one used): opens the details of
 * the definition the button stands for, as the default definition.
 */
public final class ClickAction implements View.OnClickListener {
    public final HomeFragment fragment;
    public final NavController navigator;
    public final DatasetDefinition definition;
    public final int kind;

    public ClickAction(HomeFragment fragment, NavController navigator, DatasetDefinition definition, int kind) {
        this.fragment = fragment;
        this.navigator = navigator;
        this.definition = definition;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        navigator.navigate(R.id.action_homeFragment_to_datasetDefinitionDetailsFragment, new DefinitionDetailsArgs(definition.id, true).getArguments());
    }
}
