/*
 * Robolectric tests of one logged-in session against a BackupServer the test starts with user
 * "user" and password "password". Each test logs in through Screens.loggedIn and then exercises
 * one service: server discovery and the unreachable-servers toolbar item, analytics caching and
 * sending, a logout command sent by the server, and re-encrypting the device secret after the
 * password changed elsewhere. Screens.await runs the main looper until background work shows its
 * effect, and the server is stopped after every test.
 */
package stasis.client_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.activities.WelcomeActivity;
import stasis.client_android.activities.fragments.login.LoginFragment;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;
import stubs.AnalyticsEndpoints;
import stubs.BackupServer;
import stubs.CommandEndpoints;
import stubs.ServiceEndpoints;
import unnamed.ConfigStore;
import unnamed.CredentialsBuilder;
import unnamed.Failure;
import unnamed.Navigator;
import unnamed.ServerCoreEndpointClient;
import unnamed.Success;
import unnamed.TelemetryHandler;

/** A logged-in session's services against the stand-in: discovery, server monitor, analytics, commands; login's re-encrypt. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private final BackupServer server = BackupServer.start("user", "password");
    private final ClientApplication application = (ClientApplication) RuntimeEnvironment.getApplication();

    /**
     * Declared only so that the checked exception the field initializers can throw has somewhere
     * to go; Java requires every constructor to declare it.
     */
    public SessionTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void discoveryGivesTheClientsAndTheToolbarShowsUnreachableServers() throws Exception {
        MainActivity activity = Screens.loggedIn(server);
        Navigator navigator = application.navigator();
        // the monitor starts with the clients discovery gives
        Screens.await(() -> !navigator.scopeState.tertiary.getState().getValue().isEmpty());
        // The server saw a discovery request keyed by this device's id, and the navigator's client
        // key points at the server's address.
        assertTrue(server.group(ServiceEndpoints.class).given.containsKey(server.state.device.id.toString()));
        assertEquals(server.address, navigator.clientKey.getServer());
        assertNotNull(navigator.clients.latest(ServerCoreEndpointClient.class));
        MenuItem item = activity.binding.toolbar.getMenu().findItem(R.id.unreachable_servers);
        // The item stays hidden while the server answers.
        assertFalse(item.isVisible());

        // Once the server stops, the monitor's failed checks make the item appear; await runs the
        // looper until they do.
        server.stop();
        Screens.await(item::isVisible);
        // Tapping the item shows the unreachable-servers dialog, found by its class-name tag.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.unreachable_servers, 0);
        shadowOf(Looper.getMainLooper()).idle();
        InformationDialogFragment dialog = (InformationDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.views.dialogs.InformationDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void analyticsReachTheServerOnTheirInterval() throws Exception {
        Screens.loggedIn(server);
        Navigator navigator = application.navigator();
        navigator.analytics.recordEvent("some_event", Map.of("result", "success"));
        // Analytics run on their own looper, so that looper is idled after each clock advance to
        // run the tasks that have come due.
        Looper analytics = ((TelemetryHandler) navigator.analytics.fifth).getLooper();

        // kept on the device half a minute after the event, sent after five minutes
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        // Thirty seconds after the event it is stored in the "analytics_entry_cache" preference
        // and has not been sent yet.
        shadowOf(analytics).idle();
        SharedPreferences config = new ConfigStore(application).preferences;
        assertTrue(config.getString("analytics_entry_cache", "").contains("some_event"));
        // After five more minutes the entry is sent: the server holds exactly one entry and the
        // cache no longer contains the event.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        shadowOf(analytics).idle();

        List<Map<?, ?>> entries = new ArrayList<>(server.group(AnalyticsEndpoints.class).entries.values());
        assertEquals(1, entries.size());
        // The event arrives as its name followed by its attributes in braces, with id compared as
        // 0.0.
        assertEquals(Map.of("id", 0.0, "event", "some_event{result='success'}"), ((List<?>) entries.get(0).get("events")).get(0));
        assertFalse(config.getString("analytics_entry_cache", "").contains("some_event"));
    }

    @Test
    public void aLogoutCommandLogsTheUserOut() throws Exception {
        Screens.loggedIn(server);

        // The server queues a logout_user command naming this user; the app acts on it once the
        // command reaches it.
        server.group(CommandEndpoints.class).add("logout_user", Map.of("user", server.state.user.id.toString()));

        Intent[] started = new Intent[1];
        // The logout starts WelcomeActivity from the application, and the client slot's secret
        // reference then holds a Failure.
        Screens.await(() -> (started[0] = shadowOf(application).getNextStartedActivity()) != null);
        assertEquals(WelcomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(application.clientHolder().clientSlot.get().secretReference.get() instanceof Failure);
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class, started[0]);
        // The restarted welcome screen opens at login, because no secret is held.
        assertEquals(R.id.loginFragment, Screens.destination(welcome));
    }

    @Test
    public void reEncryptsTheDeviceSecretWithTheCurrentPassword() throws Exception {
        Screens.loggedIn(server);
        // the password changed on another device; this one's session ends (as when the app is started again)
        server.state.user.authenticationPassword = new CredentialsBuilder(server.state.user.id, "user",
                "changed".toCharArray(), server.state.secrets).build().token();
        // Putting a Failure in the secret reference ends the session, so WelcomeActivity started
        // with no intent opens at login.
        application.clientHolder().clientSlot.get().secretReference.set(new Failure(new IllegalStateException()));
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class, null);
        LoginFragment login = (LoginFragment) ((NavHostFragment) welcome.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container)).getChildFragmentManager().getPrimaryNavigationFragment();

        // The toast record is cleared so that await waits for a toast from this attempt and not an
        // earlier one.
        ShadowToast.reset();
        // The old password no longer matches the server's authentication token, so the first
        // attempt shows the failure toast and leaves the dialog open.
        DialogFragment reEncrypt = reEncrypt(login, "password");
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Failed to re-encrypt device secret: invalid username or password", ShadowToast.getTextOfLatestToast());
        assertTrue(reEncrypt.isAdded());

        ShadowToast.reset();
        ((EditText) reEncrypt.requireView().findViewById(R.id.reencrypt_password_input)).setText("changed");
        // Confirming again with the changed password succeeds and dismisses the dialog.
        reEncrypt.requireView().findViewById(R.id.reencrypt_confirm).performClick();
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Device secret re-encrypted", ShadowToast.getTextOfLatestToast());
        assertFalse(reEncrypt.isAdded());

        // Logging in with the changed password starts the next activity, and the secret reference
        // now holds a Success.
        Screens.logIn(welcome, "user", "changed");
        Screens.await(() -> shadowOf(welcome).getNextStartedActivity() != null);
        assertTrue(application.clientHolder().clientSlot.get().secretReference.get() instanceof Success);
    }

    /** Opens the re-encrypt dialog from login's more options and confirms it with the user's name and the password. */
    private static DialogFragment reEncrypt(LoginFragment login, String password) {
        // The looper is idled after each click so the dialog fragment it opens is added before it
        // is looked up. The re-encrypt dialog is a child of the more-options dialog, not of login.
        login.binding.loginMoreOptionsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment options = login.getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.fragments.login.MoreOptionsDialogFragment");
        options.requireView().findViewById(R.id.login_more_options_reencrypt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) options.getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.fragments.login.MoreOptionsReEncryptDialogFragment");
        ((EditText) dialog.requireView().findViewById(R.id.reencrypt_username_input)).setText("user");
        ((EditText) dialog.requireView().findViewById(R.id.reencrypt_password_input)).setText(password);
        // Returns without idling; callers wait for the resulting toast with await.
        dialog.requireView().findViewById(R.id.reencrypt_confirm).performClick();
        return dialog;
    }
}
