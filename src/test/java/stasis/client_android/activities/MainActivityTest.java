/*
 * Checks MainActivity's start and navigation, with a logged-in state written straight into the
 * stores instead of going through the bootstrap screens. logIn fills the ConfigStore preferences
 * and puts a device secret into the client slot. start then builds the themed activity and idles
 * the main looper, so that work posted during creation has run. Tests drive the drawer and toolbar
 * menus by item id, idle again, and then read the nav controller's destination, the toolbar
 * subtitle and the help item. One test starts with no login at all to check the hand-off to
 * WelcomeActivity, and another passes an exception to CrashReportHandler directly.
 */
package stasis.client_android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;
import unnamed.ConfigStore;
import unnamed.CrashReportHandler;
import unnamed.DeviceSecret;
import unnamed.PickerView;
import unnamed.Success;

/** Starts MainActivity: home destination, toolbar subtitle and help, drawer, first-run hint, crash report. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** A bootstrapped device with its user logged in: the stored configuration and the device secret. */
    private static void logIn() {
        ClientApplication application = (ClientApplication) RuntimeEnvironment.getApplication();
        SharedPreferences.Editor config = new ConfigStore(application).preferences.edit();
        for (String key : new String[]{"authentication_token_endpoint", "authentication_client_id", "authentication_client_secret",
                "authentication_scope_api", "authentication_scope_core", "server_api_url", "server_api_user_salt",
                "server_core_address", "secrets_derivation_encryption_salt_prefix",
                "secrets_derivation_authentication_salt_prefix"}) {
            config.putString(key, "http://localhost/" + key);
        }
        // The user, device and node ids are random UUID strings, so every call writes new ones.
        config.putString("server_api_user", UUID.randomUUID().toString()).putString("server_api_device", UUID.randomUUID().toString())
                .putString("server_core_node_id", UUID.randomUUID().toString());
        // Every size and iteration count gets the same value, 16.
        for (String key : new String[]{"secrets_derivation_encryption_secrets_size", "secrets_derivation_encryption_iterations",
                "secrets_derivation_authentication_secrets_size", "secrets_derivation_authentication_iterations",
                "secrets_encryption_file_key_size", "secrets_encryption_metadata_key_size", "secrets_encryption_device_secret_key_size"}) {
            config.putInt(key, 16);
        }
        // commit writes synchronously, so all the values are stored before the activity is built
        // and reads them.
        config.putBoolean("secrets_derivation_authentication_enabled", true).commit();
        // Together with the configuration, a Success holding a device secret in the client slot
        // makes up the logged-in state; opensTheWelcomeScreenWhenNobodyIsLoggedIn starts without
        // either of them.
        application.clientHolder().clientSlot.get().secretReference.set(new Success(new DeviceSecret(new byte[16])));
    }

    private static MainActivity start() {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The theme must be set before setup, because setup creates the activity and inflates its
        // views.
        controller.get().setTheme(R.style.Theme_Stasis);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void startsOnHome() {
        MainActivity activity = start();

        assertEquals(R.id.homeFragment, activity.controller.getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.navigation_subtitle_home), activity.binding.toolbar.getSubtitle().toString());
        // The home screen has no context help item, unlike the search screen in the tests below.
        assertFalse(activity.binding.toolbar.getMenu().findItem(R.id.context_help).isVisible());
        assertTrue(activity.binding.navigationView.getMenu().findItem(R.id.item_home).isChecked());
    }

    @Test
    public void showsTheFirstRunHintOnHome() {
        MainActivity activity = start();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        boolean hintShown = false;
        // The first-run hint is looked for only among the decor view's direct children, as a
        // PickerView.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof PickerView) hintShown = true;
        }
        assertTrue(hintShown);
    }

    @Test
    public void opensTheDrawerAndNavigatesFromIt() {
        MainActivity activity = start();

        activity.binding.drawerLayout.openDrawer(GravityCompat.START);
        // The menu action is run by item id, and the looper is idled before the destination is
        // read, because navigation runs on the main looper.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.item_search, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.searchFragment, activity.controller.getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.navigation_subtitle_search), activity.binding.toolbar.getSubtitle().toString());
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.context_help).isVisible());
    }

    @Test
    public void showsTheContextHelpOfTheCurrentScreen() {
        MainActivity activity = start();
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.item_search, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The help item is visible on the search screen, so running it opens the dialog with that
        // screen's help text.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.context_help, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Unlike the login failure dialog, this dialog sits in the activity's fragment manager,
        // under its class name as the tag.
        InformationDialogFragment dialog = (InformationDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.views.dialogs.InformationDialogFragment");
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.context_help_search), dialog.message);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void opensTheWelcomeScreenWhenNobodyIsLoggedIn() {
        // logIn is not called, so the stores are empty; the launcher intent starts the activity as
        // a tap on the app icon would.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        // Exactly one activity is started, and MainActivity finishes itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportsUncaughtExceptions() {
        MainActivity activity = start();

        // The handler is called directly on the test thread instead of receiving a thrown
        // exception, so the test keeps running and can inspect the activity.
        new CrashReportHandler(activity).uncaughtException(Thread.currentThread(), new IllegalStateException("test failure"));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CrashReportActivity.class.getName(), started.getComponent().getClassName());
        // The message joins the exception's simple class name and its message with " - ":
        // IllegalStateException with "test failure" gives "IllegalStateException - test failure".
        assertEquals("IllegalStateException - test failure",
                started.getStringExtra("stasis.client_android.activities.CrashReportActivity.extra_exception_message"));
        assertTrue(activity.isFinishing());
    }
}
