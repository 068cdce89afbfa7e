/*
 * Shows a warning information dialog with the start-backup-disabled title and message on top of
 * the fragment given as argument. Kind only picks which fragment class the argument is cast to,
 * since both branches build the same dialog.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.HomeFragment;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;

/**
 * Tells the user that a backup can't be started now: kind 6 for a DatasetDefinitionDetailsFragment,
 * kind 15 for a HomeFragment (argument).
 */
public final class StartBackupDisabledTask implements Task {
    /**
     * Selects the branch in execute: 6 takes the dataset definition screen, and every other value
     * takes the home screen.
     */
    public final int kind;
    /**
     * The fragment hosting the dialog; its class must match kind, or the cast in execute throws
     * ClassCastException.
     */
    public final Object argument;

    public StartBackupDisabledTask(final int kind, final Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 6: {
                final Fragment fragment = (DatasetDefinitionDetailsFragment)argument;
                final InformationDialogFragment dialog = new InformationDialogFragment();
                dialog.setIcon(R.drawable.ic_warning);
                final String title = fragment.getString(R.string.dataset_definition_start_backup_disabled_title);
                // getClass() serves only as a null check: a null string throws
                // NullPointerException before the dialog is set up.
                title.getClass();
                dialog.setTitle(title);
                final String content = fragment.getString(R.string.dataset_definition_start_backup_disabled_content);
                content.getClass();
                dialog.setMessage(content);
                // Showing through the child fragment manager makes the dialog a child of this
                // fragment rather than of its activity.
                final FragmentManager manager = fragment.getChildFragmentManager();
                manager.getClass();
                dialog.show(manager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
                // Unit stands for no result, since Task.execute returns Object.
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any kind but 6, so argument must be a HomeFragment here.
                final Fragment fragment = (HomeFragment)argument;
                final InformationDialogFragment dialog = new InformationDialogFragment();
                dialog.setIcon(R.drawable.ic_warning);
                final String title = fragment.getString(R.string.dataset_definition_start_backup_disabled_title);
                title.getClass();
                dialog.setTitle(title);
                final String content = fragment.getString(R.string.dataset_definition_start_backup_disabled_content);
                content.getClass();
                dialog.setMessage(content);
                final FragmentManager manager = fragment.getChildFragmentManager();
                manager.getClass();
                dialog.show(manager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
                return Unit.INSTANCE;
            }
        }
    }
}
