package stasis.client_android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.util.DBUtil;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.activities.WelcomeActivity;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl;
import stubs.BackupServer;
import stubs.DatasetEndpoints;
import unnamed.AnnotatedEntry;
import unnamed.EmptyLoader;
import unnamed.RuleDaoImpl;
import unnamed.RuleInsert;

/**
 * Drives the app's screens under Robolectric as a new user does, against the backup server's
 * stand-in: the bootstrap of a new device and the login that opens MainActivity; the definitions
 * and rules a test starts with; the dialogs a screen shows.
 */
public final class Screens {
    private Screens() {
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) throws ReflectiveOperationException {
        // The view-model factory keeps the first application it saw in a static field, which
        // outlives a test here; the screens' view models are to get this test's application.
        Field kept = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        kept.setAccessible(true);
        kept.set(null, null);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(R.style.Theme_Stasis);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main thread until the condition holds (the app's calls to the stand-in run on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static int destination(WelcomeActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return host.getNavController().getCurrentDestination().getId();
    }

    public static void type(Activity activity, int field, String text) {
        EditText input = ((TextInputLayout) activity.findViewById(field)).getEditText();
        input.setText(text);
    }

    public static void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the welcome screen of a new device through the bootstrap steps to the bootstrap call with the code. */
    public static WelcomeActivity enterCode(BackupServer server, String code) throws ReflectiveOperationException {
        WelcomeActivity activity = start(WelcomeActivity.class, null);
        click(activity, R.id.bootstrap_intro_next);
        type(activity, R.id.bootstrap_provide_server, server.address);
        click(activity, R.id.bootstrap_provide_server_next_button);
        type(activity, R.id.bootstrap_provide_username, server.state.user.name);
        click(activity, R.id.bootstrap_provide_username_next_button);
        type(activity, R.id.bootstrap_provide_password, server.state.user.password);
        click(activity, R.id.bootstrap_provide_password_next_button);
        type(activity, R.id.bootstrap_provide_code, code);
        click(activity, R.id.bootstrap_provide_code_next_button);
        return activity;
    }

    /** Bootstraps a new device (a new device secret) through the screens; the login screen is then shown. */
    public static WelcomeActivity bootstrap(BackupServer server) throws Exception {
        WelcomeActivity activity = enterCode(server, server.state.bootstrapCode());
        await(() -> destination(activity) == R.id.loginFragment);
        return activity;
    }

    /** Logs in on the login screen with the user's name and the password. */
    public static void logIn(WelcomeActivity activity, String user, String password) {
        type(activity, R.id.login_username, user);
        type(activity, R.id.login_password, password);
        click(activity, R.id.login_button);
    }

    /** A new device bootstrapped and its user logged in: the MainActivity the login opens. */
    public static MainActivity loggedIn(BackupServer server) throws Exception {
        WelcomeActivity welcome = bootstrap(server);
        logIn(welcome, server.state.user.name, server.state.user.password);
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        return start(MainActivity.class, started[0]);
    }

    /** The screen of the drawer's item, opened once the navigator has the API client. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(MainActivity activity, int item) throws InterruptedException {
        ClientApplication application = (ClientApplication) activity.getApplication();
        await(() -> application.navigator().clientKey != null);
        activity.binding.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A dataset definition ("documents", two copies) of the user's device, kept by the stand-in, and
     * a rule of the app taking in the whole folder for it; its id. Made before the login, as the app
     * keeps the definitions it read (until their refresh).
     */
    public static UUID definitionOf(BackupServer server, ClientApplication application, Path folder) throws InterruptedException {
        UUID definition = definition(server, "documents").id;
        include(application, folder, definition);
        return definition;
    }

    /** A definition of the user's, kept by the stand-in as the app would have created it. */
    public static DatasetDefinition definition(BackupServer server, String info) {
        Map<String, Object> retention = Map.of("policy", Map.of("policy_type", "all"), "duration", 86400L);
        UUID id = UUID.randomUUID();
        Instant now = Instant.now();
        server.group(DatasetEndpoints.class).definitions.put(id, new HashMap<>(Map.of("id", id.toString(), "info", info,
                "device", server.state.device.id.toString(), "redundant_copies", 2L, "existing_versions", retention,
                "removed_versions", retention, "created", now.toString(), "updated", now.toString())));
        return new DatasetDefinition(id, info, server.state.device.id, 2,
                new DatasetDefinition.Retention(DatasetDefinition.Retention.Policy.All.INSTANCE, Duration.ofDays(1)),
                new DatasetDefinition.Retention(DatasetDefinition.Retention.Policy.All.INSTANCE, Duration.ofDays(1)), now, now);
    }

    /** A rule of the app taking in the whole folder for the definition. */
    public static void include(Application application, Path folder, UUID definition) throws InterruptedException {
        RuleDaoImpl rules = RuleEntityDatabase_Impl.getInstance(application).dao();
        Thread insert = new Thread(() -> DBUtil.performBlocking(rules.source, false, true,
                new RuleInsert(rules, new AnnotatedEntry(0, EmptyLoader.INSTANCE, folder.toString(), "**", definition))));
        insert.start();
        insert.join();
    }

    /** The dialog the host shows under the tag. */
    public static DialogFragment dialog(Fragment host, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    /** Confirms the confirmation dialog the host shows. */
    public static void confirm(Fragment host) {
        DialogFragment confirm = dialog(host, "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
