/*
 * Navigation action carrying which definition to show and whether it is the default, packed into a
 * Bundle for the target screen.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.UUID;

import stasis.client.android.R;

/**
 * Navigation from the dataset definition list to one definition's details, with the arguments
 * DatasetDefinitionDetailsFragmentArgs reads ("definition", "isDefault").
 */
public final class DefinitionDetailsArgs implements NavDirections {
    public final UUID definition;
    public final boolean isDefault;

    public DefinitionDetailsArgs(UUID definition, boolean isDefault) {
        this.definition = definition;
        this.isDefault = isDefault;
    }

    @Override
    public int getActionId() {
        return R.id.action_backupFragment_to_datasetDefinitionDetailsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // The keys must match the names the details screen's arguments read; the UUID goes in as a
        // Serializable value.
        arguments.putSerializable("definition", definition);
        arguments.putBoolean("isDefault", isDefault);
        return arguments;
    }
}
