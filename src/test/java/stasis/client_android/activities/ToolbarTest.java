/*
 * Checks two toolbar items of a logged-in user: the missing-permissions item and the
 * active-restrictions item. The stubs BackupServer is started in a field initializer, which is why
 * the constructor declares Exception, and it is stopped after each test. Permissions are granted
 * through Robolectric's application shadow before the login. The restrictions are turned off
 * through the settings screen, using the settings and click helpers from SettingsTest.
 */
package stasis.client_android.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stasis.client_android.Screens.await;
import static stasis.client_android.activities.fragments.SettingsTest.click;
import static stasis.client_android.activities.fragments.SettingsTest.settings;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stasis.client.android.R;
import stasis.client_android.Screens;
import stasis.client_android.activities.fragments.SettingsFragment;
import stubs.BackupServer;

/** The toolbar's active-restrictions and missing-permissions items of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private final BackupServer server = BackupServer.start("user", "password");

    /**
     * Declared only so that the Exception which BackupServer.start may throw in the field
     * initializer can propagate.
     */
    public ToolbarTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void missingPermissionsShowAndOpenTheirDialog() throws Exception {
        MainActivity activity = Screens.loggedIn(server);
        // No permission is granted in this test, so the item has to be shown.
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.no_permissions).isVisible());

        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.no_permissions, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The permissions dialog is added to the activity's fragment manager, with its class name
        // as the tag.
        DialogFragment permissions = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.fragments.settings.PermissionsDialogFragment");
        AlertDialog dialog = (AlertDialog) permissions.getDialog();
        assertTrue(dialog.isShowing());

        // the device has shared storage (its all-files access is checked after the request)
        ShadowEnvironment.addExternalDir("shared");
        // The positive button makes the permission request; the activity shadow keeps the last
        // request, which must hold these three permissions in this order.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS"}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void grantedPermissionsHideTheItem() throws Exception {
        // from API 30 all-files access stands for the storage permissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.POST_NOTIFICATIONS", "android.permission.MANAGE_EXTERNAL_STORAGE");
        MainActivity activity = Screens.loggedIn(server);
        assertFalse(activity.binding.toolbar.getMenu().findItem(R.id.no_permissions).isVisible());
    }

    @Test
    public void activeRestrictionsShowUnlessIgnored() throws Exception {
        MainActivity activity = Screens.loggedIn(server);
        MenuItem restrictions = activity.binding.toolbar.getMenu().findItem(R.id.active_restrictions);
        // the network Robolectric gives is metered
        assertTrue(restrictions.isVisible());

        SettingsFragment settings = settings(activity);
        click(settings, "restrictions_ignored");
        // The item is hidden asynchronously after the setting changes, so it is polled for before
        // the final assertion.
        await(() -> !restrictions.isVisible());
        assertFalse(restrictions.isVisible());
    }
}
