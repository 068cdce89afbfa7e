/*
 * Exercises the settings screen of a logged-in user against a stubs BackupServer made for each
 * test: reset, password update, pushing, pulling, exporting and importing the device secret, and
 * turning analytics off. The static helpers are also used by other tests. click runs a preference
 * and idles the looper. inputs types into the EditText fields of the latest dialog, in depth-first
 * view order. confirm clears earlier toasts before pressing the positive button, so awaitToast
 * returns only that action's result. The device secret is read from and written to the
 * application's client slot, so the round trips through the server can be compared byte for byte.
 */
package stasis.client_android.activities.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stasis.client_android.Screens.await;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.activities.WelcomeActivity;
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry;
import stubs.BackupServer;
import unnamed.AnalyticsRecorder;
import unnamed.ConfigStore;
import unnamed.DeviceSecret;
import unnamed.Failure;
import unnamed.Success;
import unnamed.TelemetryHandler;

/** The settings screen against the stand-in: reset, password update, device secret push, pull, export and import, analytics. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private final BackupServer server = BackupServer.start("user", "password");
    private final ClientApplication application = (ClientApplication) RuntimeEnvironment.getApplication();

    /**
     * Declared only so that the Exception which BackupServer.start may throw in the field
     * initializer can propagate.
     */
    public SettingsTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void resetClearsTheConfigurationAndShowsTheWelcomeScreen() throws Exception {
        MainActivity activity = Screens.loggedIn(server);
        SettingsFragment settings = settings(activity);

        // Reset asks for confirmation first; that dialog is in the settings fragment's child
        // manager, with its class name as the tag.
        click(settings, "reset");
        DialogFragment confirmation = (DialogFragment) settings.getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
        ((AlertDialog) confirmation.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // After the reset, the stored configuration no longer holds server_api_url and the client
        // slot is empty.
        assertFalse(new ConfigStore(application).preferences.contains("server_api_url"));
        assertNull(application.clientHolder().clientSlot.get());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        // Starting WelcomeActivity from the captured intent shows where a reset device lands: the
        // bootstrap intro.
        assertEquals(R.id.bootstrapIntroFragment, Screens.destination(Screens.start(WelcomeActivity.class, started)));
    }

    @Test
    public void aPasswordUpdateLetsTheUserLogInWithTheNewPassword() throws Exception {
        SettingsFragment settings = settings(Screens.loggedIn(server));

        // A wrong current password fails and is reported by toast; the same dialog then succeeds
        // with the right password.
        updatePassword(settings, "wrong", "changed");
        assertEquals("Failed to update password: the password is not valid", awaitToast());

        updatePassword(settings, "password", "changed");
        assertEquals("Password updated", awaitToast());
        // The digest is read now, before the session ends, so it can be compared after logging in
        // again.
        String digest = new ConfigStore(application).preferences.getString("digested_user_password", null);

        // the session ends (as when the app is started again) and the user logs in anew
        application.clientHolder().clientSlot.get().secretReference.set(new Failure(new IllegalStateException()));
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class, null);
        Screens.logIn(welcome, "user", "changed");
        // The login counts as done once the welcome screen has started another activity.
        await(() -> shadowOf(welcome).getNextStartedActivity() != null);
        assertTrue(application.clientHolder().clientSlot.get().secretReference.get() instanceof Success);
        // the digest kept to check the password is salted anew, so the same password keeps another one
        assertNotEquals(digest, new ConfigStore(application).preferences.getString("digested_user_password", null));
    }

    @Test
    public void aPushedDeviceSecretIsPulledBackOnlyWithItsPassword() throws Exception {
        SettingsFragment settings = settings(Screens.loggedIn(server));
        // The secret held before the push, to compare with what the pull brings back.
        byte[] secret = secret();

        click(settings, "push_device_secret");
        // The first field gets the user's password and the second gets "remote", which the later
        // pull must supply as its remote password.
        confirm(inputs("password", "remote"));
        assertEquals("Device secret pushed to the server", awaitToast());

        DialogFragment pull = pull(settings, "wrong");
        assertTrue(awaitToast().startsWith("Failed to pull device secret: "));
        // After a failed pull the dialog is still added, so the user can try again.
        assertTrue(pull.isAdded());

        // Replaces the held secret with a new array of the same length, so the secret compared
        // afterwards is the one that the pull set.
        application.clientHolder().clientSlot.get().secretReference.set(new Success(new DeviceSecret(new byte[secret.length])));
        pull(settings, "remote");
        assertEquals("Device secret pulled from the server", awaitToast());
        assertArrayEquals(secret, secret());
        // A pulled secret is also kept in the preferences under device_secret.
        assertTrue(new ConfigStore(application).preferences.contains("device_secret"));
    }

    @Test
    public void anExportedDeviceSecretIsImportedBack() throws Exception {
        MainActivity activity = Screens.loggedIn(server);
        SettingsFragment settings = settings(activity);
        byte[] secret = secret();

        click(settings, "export_device_secret");
        DialogFragment export = (DialogFragment) settings.getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.fragments.settings.DeviceSecretExportDialogFragment");
        // Confirming the export puts the secret's text on the clipboard, which is read back as the
        // import input.
        export.requireView().findViewById(R.id.device_secret_export_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String exported = activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();

        application.clientHolder().clientSlot.get().secretReference.set(new Success(new DeviceSecret(new byte[secret.length])));
        click(settings, "import_device_secret");
        // The import dialog gets the password and then the exported text.
        confirm(inputs("password", exported));
        assertEquals("Device secret imported", awaitToast());
        assertArrayEquals(secret, secret());
    }

    @Test
    public void analyticsAreNotCollectedOnceDisabled() throws Exception {
        SettingsFragment settings = settings(Screens.loggedIn(server));
        AnalyticsRecorder analytics = application.navigator().analytics;

        click(settings, "analytics");
        // The analytics dialog is found with its class name as the tag, in the settings fragment's
        // child manager.
        DialogFragment dialog = (DialogFragment) settings.getChildFragmentManager().findFragmentByTag("unnamed.AnalyticsDialogFragment");
        CheckBox enabled = dialog.requireView().findViewById(R.id.checkbox);
        assertTrue(enabled.isChecked());
        // The box starts checked, so a single click turns collection off.
        enabled.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        analytics.recordEvent("some_event", Map.of());
        // The recorder's fifth is cast to TelemetryHandler, and its looper is idled separately
        // from the main looper before the entry held in fourth is read; that entry's event list
        // must be empty.
        shadowOf(((TelemetryHandler) analytics.fifth).getLooper()).idle();
        assertTrue(((AnalyticsEntry) ((AtomicReference<?>) analytics.fourth).get()).getEvents().isEmpty());
    }

    /** The settings screen, opened from the drawer once discovery gave the API client. */
    public static SettingsFragment settings(MainActivity activity) throws InterruptedException {
        return Screens.open(activity, R.id.item_settings);
    }

    public static void click(SettingsFragment settings, String preference) {
        // findPreference gives null for an unknown key, so a wrong preference name fails here with
        // a NullPointerException.
        settings.findPreference(preference).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void updatePassword(SettingsFragment settings, String current, String updated) {
        click(settings, "update_user_password");
        // The current password goes into the first field and the new password into the next two.
        AlertDialog dialog = inputs(current, updated, updated);
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        // Every field in the dialog must be a text field with the password variation, so the typed
        // passwords are masked.
        for (EditText field : fields) {
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());
        }
        confirm(dialog);
    }

    /**
     * Fills the pull dialog with the local password twice and the given remote password, then
     * confirms. It returns the dialog so that the caller can check a failed pull left it added.
     */
    private DialogFragment pull(SettingsFragment settings, String remotePassword) {
        click(settings, "pull_device_secret");
        DialogFragment dialog = (DialogFragment) settings.getChildFragmentManager()
                .findFragmentByTag("unnamed.PullDeviceSecretDialogFragment");
        View view = dialog.requireView();
        ((EditText) view.findViewById(R.id.pull_device_secret_password_input)).setText("password");
        ((EditText) view.findViewById(R.id.pull_device_secret_password_confirmation_input)).setText("password");
        // This control shows the remote password field, and it is clicked before that field's text
        // is set.
        view.findViewById(R.id.pull_device_secret_show_remote_password).performClick();
        ((EditText) view.findViewById(R.id.pull_device_secret_remote_password_input)).setText(remotePassword);
        // Clearing the toasts before confirming means awaitToast sees only this pull's result.
        ShadowToast.reset();
        view.findViewById(R.id.pull_device_secret_confirm).performClick();
        return dialog;
    }

    /** Types the texts into the fields of the input dialog shown last. */
    static AlertDialog inputs(String... texts) {
        // The latest dialog must be an AlertDialog, or the cast fails. More texts than fields
        // throw IndexOutOfBoundsException; fewer texts leave the remaining fields untouched.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), fields);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        return dialog;
    }

    static void confirm(AlertDialog dialog) {
        // Clearing the toasts first means a toast from an earlier action cannot satisfy
        // awaitToast.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String awaitToast() throws InterruptedException {
        // Polls until any toast appears, so callers must reset the toasts before the action they
        // wait on.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private byte[] secret() {
        // Throws ClassCastException if the secret reference holds a Failure instead of a Success.
        return ((DeviceSecret) ((Success) application.clientHolder().clientSlot.get().secretReference.get()).value).secret;
    }

    private static void collect(View view, List<EditText> fields) {
        // Walks the views depth-first in child order, which gives inputs its field order; an
        // EditText's own children are not searched.
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), fields);
        }
    }
}
