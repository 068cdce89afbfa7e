/*
 * Drives WelcomeActivity, started through Screens.start with no intent, and reads its
 * NavHostFragment's controller to see where navigation stands. An unconfigured device opens on the
 * bootstrap intro, whose next button leads to the server screen. For the login, a saved username
 * is written to ConfigStore before the start, so the login screen shows it, and its more-options
 * dialog leads back to the bootstrap intro. The main looper is idled after each interaction, so
 * navigation and fragment transactions have run before anything is checked.
 */
package stasis.client_android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stasis.client.android.R;
import stasis.client_android.Screens;
import stasis.client_android.activities.fragments.login.LoginFragment;
import stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment;
import unnamed.ConfigStore;

/** The welcome activity leads an unconfigured device to the bootstrap; the login screen's saved username and more options. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static WelcomeActivity start() throws ReflectiveOperationException {
        return Screens.start(WelcomeActivity.class, null);
    }

    private static NavHostFragment host(WelcomeActivity activity) {
        // The nav host is found by its container id in the activity's own fragment manager, and
        // the cast fails if another fragment type sits there.
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
    }

    @Test
    public void leadsAnUnconfiguredDeviceToTheBootstrap() throws Exception {
        WelcomeActivity activity = start();

        assertEquals(R.id.bootstrapIntroFragment, host(activity).getNavController().getCurrentDestination().getId());
        activity.findViewById(R.id.bootstrap_intro_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.bootstrapProvideServerFragment, host(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void loginShowsTheSavedUsernameAndLeadsToBootstrapThroughMoreOptions() throws Exception {
        // Committed before the activity starts, so the login screen reached later has a saved
        // username to show.
        new ConfigStore(RuntimeEnvironment.getApplication()).preferences
                .edit().putString("general_saved_username", "some-user").commit();

        WelcomeActivity activity = start();
        NavController controller = host(activity).getNavController();
        // The login destination is reached by navigating to it directly, not through the welcome
        // flow.
        controller.navigate(R.id.loginFragment);
        shadowOf(Looper.getMainLooper()).idle();

        LoginFragment login = (LoginFragment) host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(login);
        assertEquals("some-user", login.binding.loginUsernameInput.getEditText().getText().toString());
        // A saved username also leaves the save checkbox ticked.
        assertTrue(login.binding.loginSaveUsername.isChecked());

        login.binding.loginMoreOptionsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The options dialog is a child of the login fragment, found with its class name as the
        // tag.
        Fragment options = login.getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment");
        assertTrue(options instanceof MoreOptionsDialogFragment);

        options.requireView().findViewById(R.id.login_more_options_bootstrap).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The same controller is read again; the dialog's bootstrap option led back to the intro.
        assertEquals(R.id.bootstrapIntroFragment, controller.getCurrentDestination().getId());
    }
}
