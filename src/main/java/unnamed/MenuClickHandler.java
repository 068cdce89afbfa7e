package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.atomic.AtomicReference;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.activities.fragments.settings.PermissionsDialogFragment;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;

/**
 * Handles MainActivity's toolbar actions: the current screen's context help (its text id is
 * published by MainNavigationHandler), missing permissions and the debug and mock mode notices.
 */
public final class MenuClickHandler implements Toolbar.OnMenuItemClickListener {
    public final AtomicReference<Integer> contextHelp;
    public final MainActivity activity;
    public final AtomicReference<Object> unreachableServers;
    public final MainActivityBinding binding;

    public MenuClickHandler(
            AtomicReference<Integer> contextHelp,
            MainActivity activity,
            AtomicReference<Object> unreachableServers,
            MainActivityBinding binding
    ) {
        this.contextHelp = contextHelp;
        this.activity = activity;
        this.unreachableServers = unreachableServers;
        this.binding = binding;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.context_help) {
            Integer helpText = contextHelp.get();
            if (helpText == null) return false;
            InformationDialogFragment dialog = new InformationDialogFragment();
            dialog.setTitle(activity.getString(R.string.context_help_dialog_title));
            dialog.setMessage(activity.getString(helpText));
            dialog.show(activity.getSupportFragmentManager(), "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
        } else if (itemId == R.id.no_permissions) {
            new PermissionsDialogFragment().show(activity.getSupportFragmentManager(), "stasis.client_android.activities.fragments.settings.PermissionsDialogFragment");
        } else if (itemId == R.id.debug_mode) {
            InformationDialogFragment dialog = new InformationDialogFragment();
            dialog.setTitle(activity.getString(R.string.debug_mode_dialog_title));
            dialog.setMessage(activity.getString(R.string.debug_mode_dialog_content));
            dialog.show(activity.getSupportFragmentManager(), "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
        } else if (itemId == R.id.mock_mode) {
            InformationDialogFragment dialog = new InformationDialogFragment();
            dialog.setTitle(activity.getString(R.string.mock_mode_dialog_title));
            dialog.setMessage(activity.getString(R.string.mock_mode_dialog_content));
            dialog.show(activity.getSupportFragmentManager(), "stasis.client_android.activities.views.dialogs.InformationDialogFragment");
        } else {
            return false;
        }
        return true;
    }
}
