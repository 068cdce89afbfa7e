/*
 * Runs a new device's bootstrap and its user's login through the app's screens against a stubs
 * BackupServer that is started before each test and stopped after it. The Screens helpers drive
 * the flow: loggedIn goes all the way to MainActivity, enterCode stops at the code entry, and
 * bootstrap stops before the login. The two failure tests poll with await until the error appears,
 * because it arrives asynchronously. They then check that navigation stayed on the screen where
 * the wrong input was given.
 */
package stasis.client_android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static stasis.client_android.Screens.await;
import static stasis.client_android.Screens.destination;

import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stasis.client.android.R;
import stasis.client_android.Screens;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;
import stasis.client_android.activities.fragments.login.LoginFragment;
import stubs.BackupServer;

/** A new device's bootstrap through the screens and its user's login, against the backup server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapTest {
    /**
     * Set anew by startServer for every test and stopped by stopServer, so no server state, such
     * as a device key, carries over from one test to the next.
     */
    private BackupServer server;

    @Before
    public void startServer() throws Exception {
        server = BackupServer.start("some-user", "some-password");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bootstrapsANewDeviceAndLogsIn() throws Exception {
        MainActivity main = Screens.loggedIn(server);

        // A non-null key in the server's state shows that the bootstrap reached the server, not
        // only that the local screens moved on.
        assertNotNull(server.state.device.key);
        assertEquals(R.id.homeFragment, main.controller.getCurrentDestination().getId());
    }

    @Test
    public void showsAWrongBootstrapCode() throws Exception {
        WelcomeActivity activity = Screens.enterCode(server, "wrong-code");

        TextInputLayout code = activity.findViewById(R.id.bootstrap_provide_code);
        // The error is set asynchronously, so it is awaited; reading it at once could still give
        // null and fail the next line with a NullPointerException.
        await(() -> code.getError() != null);
        assertEquals(activity.getString(R.string.bootstrap_provide_code_invalid), code.getError().toString());
        // Staying on the code screen shows that a wrong code does not move navigation forward.
        assertEquals(R.id.bootstrapProvideCodeFragment, destination(activity));
    }

    @Test
    public void showsAWrongPassword() throws Exception {
        WelcomeActivity activity = Screens.bootstrap(server);
        Screens.logIn(activity, server.state.user.name, "wrong-password");

        // The login screen is the primary navigation fragment of the nav host's child manager, and
        // the failure dialog goes into the login fragment's own child manager, not into the
        // activity's.
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
        String tag = "stasis.client_android.activities.views.dialogs.InformationDialogFragment";
        // The dialog's class name serves as its tag, and it is polled for because the login fails
        // asynchronously.
        await(() -> login.getChildFragmentManager().findFragmentByTag(tag) != null);
        InformationDialogFragment dialog = (InformationDialogFragment) login.getChildFragmentManager().findFragmentByTag(tag);
        assertEquals(activity.getString(R.string.login_failed_details, activity.getString(R.string.login_failed_invalid_credentials)), dialog.message);
        // Idling after the dialog check lets any pending navigation run first, so the assertion
        // below shows that nothing moved away from the login screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, destination(activity));
    }
}
