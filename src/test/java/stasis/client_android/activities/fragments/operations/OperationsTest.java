/*
 * Runs real backups of a temporary folder through the app's navigator against a BackupServer, then
 * checks the crates and entries the server received, the metadata the app reads back, and the
 * operations screens. Setup writes three files, registers a definition for the folder, logs in,
 * waits for a core client and sets a Wi-Fi network. The start helper finds the new operation by
 * comparing the navigator's result-map ids before and after tapping start. The backUp helper then
 * waits until that operation is no longer active and has either completed or failed. The
 * operations screen is reopened for each check because its list reflects the operations present
 * when it opens.
 */
package stasis.client_android.activities.fragments.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import stasis.client_android.persistence.NewDevice;
import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl;
import stubs.BackupServer;
import stubs.CrateEndpoints;
import stubs.DatasetEndpoints;
import unnamed.BackupState;
import unnamed.DatasetMetadata;
import unnamed.DatasetMetadataReader;
import unnamed.DeviceSecret;
import unnamed.ExistingEntry;
import unnamed.Navigator;
import unnamed.ServerCoreEndpointClient;
import unnamed.Try;
import unnamed.UpdatedState;

/**
 * Backups of a folder through the app's operation classes against the stand-in, and the
 * operations list and details showing them.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationsTest {
    private BackupServer server;
    private MainActivity activity;
    /**
     * The app's navigator, which gives access to the executor, the operation states and the server
     * clients.
     */
    private Navigator navigator;
    /**
     * The temporary folder being backed up; tests change files in it between backups.
     */
    private Path folder;
    private UUID definition;

    @Before
    public void logInWithADefinitionOfAFolder() throws Exception {
        NewDevice.databases();
        // A random six-character password for this server run.
        server = BackupServer.start("user", BackupServer.randomText(6));
        folder = Files.createTempDirectory("backup");
        Files.writeString(folder.resolve("a.txt"), "first file");
        Files.writeString(folder.resolve("b.txt"), "second file");
        Files.createDirectories(folder.resolve("sub"));
        Files.writeString(folder.resolve("sub/c.txt"), "third file");
        definition = Screens.definitionOf(server, (ClientApplication) RuntimeEnvironment.getApplication(), folder);

        activity = Screens.loggedIn(server);
        navigator = ((ClientApplication) activity.getApplication()).navigator();
        // The metadata helper builds its reader from this client, so setup waits until it exists.
        Screens.await(() -> navigator.clients.latest(ServerCoreEndpointClient.class) != null);
        // Wi-Fi by default; the metered-network test switches to mobile.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The device's network: Wi-Fi, or mobile (metered). */
    private void network(int type) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Taps the start of the definition's backup in its details (home's button leads there). */
    private void tapStart() throws InterruptedException {
        // Going home first makes the dataset button available, since it is on the home screen.
        activity.controller.navigate(R.id.homeFragment);
        Screens.await(() -> activity.findViewById(R.id.dataset_button).getVisibility() == View.VISIBLE);
        Screens.click(activity, R.id.dataset_button);
        Screens.await(() -> activity.findViewById(R.id.start_backup) != null);
        Screens.click(activity, R.id.start_backup);
    }

    /** Starts the definition's backup from its details; the new operation's id. */
    private UUID start() throws InterruptedException {
        // Copying the ids first means the new operation is the only id missing from this set.
        Set<Object> known = new HashSet<>(states().keySet());
        tapStart();
        Object[] started = new Object[1];
        // A one-element array lets the lambda keep the id it found, since a lambda cannot assign a
        // local variable.
        Screens.await(() -> (started[0] = states().keySet().stream().filter(id -> !known.contains(id)).findFirst().orElse(null)) != null);
        return (UUID) started[0];
    }

    /** Starts a backup of the definition and waits for its run to end; its state. */
    private BackupState backUp() throws InterruptedException {
        UUID id = start();
        // An operation that has left the active map but has neither completed nor failed is not
        // finished yet, so both conditions are needed.
        Screens.await(() -> !navigator.executor.getActiveOperations().containsKey(id)
                && (state(id).completed != null || !state(id).failures.isEmpty()));
        return state(id);
    }

    private Map states() {
        // The value is null before any operation has run, so it is treated as an empty map.
        Map states = (Map) navigator.scopeState.primary.resultHandler.getValue();
        return states == null ? Map.of() : states;
    }

    private BackupState state(UUID id) {
        // Null for an unknown id, and also after removal, which the removal test relies on.
        return (BackupState) states().get(id);
    }

    /** The entry's metadata, as the app reads it (DatasetMetadataReader). */
    @SuppressWarnings("unchecked")
    private DatasetMetadata metadata(UUID entry) throws Exception {
        // runBlocking calls the suspending functions from Java, passing each continuation. The
        // entry is fetched from the server, then the reader uses the core client and the device
        // secret to load its metadata.
        DatasetEntry found = ((Try<DatasetEntry>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> navigator.clientKey.datasetEntry(entry, continuation))).get();
        DeviceSecret secret = ((Try<DeviceSecret>) ((ClientApplication) activity.getApplication()).clientHolder().clientSlot.get()
                .secretReference.get()).get();
        DatasetMetadataReader reader = new DatasetMetadataReader(navigator.clients.latest(ServerCoreEndpointClient.class), secret);
        return ((Try<DatasetMetadata>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> reader.datasetMetadata(found, continuation))).get();
    }

    private UUID latestEntry() {
        // The entry with the latest created time, or null when the server has no entries.
        return server.group(DatasetEndpoints.class).entries.values().stream()
                .max(Comparator.comparing(entry -> Instant.parse((String) entry.get("created"))))
                .map(entry -> UUID.fromString((String) entry.get("id"))).orElse(null);
    }

    @Test
    public void backsUpAFolderThenOnlyWhatChanged() throws Exception {
        Map<UUID, byte[]> crates = server.group(CrateEndpoints.class).crates;

        BackupState first = backUp();
        assertNotNull(first.completed);
        // The second run adds two crates for one changed file, so the first run's four are one per
        // file plus one more.
        assertEquals(4, crates.size());
        UUID firstEntry = latestEntry();
        DatasetMetadata firstMetadata = metadata(firstEntry);
        // The entities include the sub directory as well as the three files.
        assertEquals(Set.of(folder.resolve("a.txt").toString(), folder.resolve("b.txt").toString(), folder.resolve("sub").toString(),
                folder.resolve("sub/c.txt").toString()), firstMetadata.filesystem.entities.keySet());
        // Only the three files are counted as content changes; the directory is not.
        assertEquals(3, firstMetadata.contentChanged.size());

        // Only b.txt changes before the second backup.
        Files.writeString(folder.resolve("b.txt"), "second file, changed");
        Set<UUID> before = new HashSet<>(crates.keySet());
        BackupState second = backUp();
        assertNotNull(second.completed);
        // Just two new crates are added, since the unchanged files are not uploaded again.
        assertEquals(2, crates.size() - before.size());
        DatasetMetadata secondMetadata = metadata(latestEntry());
        assertEquals(Set.of(folder.resolve("b.txt").toString()), secondMetadata.contentChanged.keySet());
        // The changed file is marked as updated, while the unchanged c.txt points back to the
        // first entry.
        assertEquals(UpdatedState.INSTANCE, secondMetadata.filesystem.entities.get(folder.resolve("b.txt").toString()));
        assertEquals(new ExistingEntry(firstEntry), secondMetadata.filesystem.entities.get(folder.resolve("sub/c.txt").toString()));
        // Both runs appear in the operations list.
        assertEquals(2, operations().binding.operationsList.getChildCount());
    }

    /** Runs the main thread past the list's update interval and the frames it draws. */
    private static void settle() {
        // Two seconds of main-looper time cover the list's refresh and the frames it draws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The operations screen, opened anew (its list shows the operations running when it opens). */
    private OperationsFragment operations() {
        activity.controller.navigate(R.id.homeFragment);
        activity.controller.navigate(R.id.operationsFragment);
        settle();
        return (OperationsFragment) shown();
    }

    /** The screen the navigation host shows. */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Long-presses the list's first row and picks the action with the given name. */
    private void act(OperationsFragment fragment, int action) {
        View row = fragment.binding.operationsList.getChildAt(0);
        row.performLongClick();
        settle();
        ListView actions = fragment.getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.views.context.EntryActionsContextDialogFragment").requireView()
                .findViewById(R.id.entry_actions);
        // Compares each row's visible name with the string resource and clicks every match; if the
        // action is not offered, nothing is clicked.
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            View item = actions.getAdapter().getView(i, null, actions);
            if (((TextView) item.findViewById(R.id.entry_action_name)).getText().toString().equals(activity.getString(action))) {
                item.performClick();
            }
        }
        settle();
    }

    @Test
    public void stopsResumesAndRemovesAnOperationFromTheList() throws Exception {
        CrateEndpoints core = server.group(CrateEndpoints.class);
        UUID id;
        // The operation is started, shown as running and stopped while this thread holds the crate
        // group's lock.
        synchronized (core) {
            id = start();
            OperationsFragment running = operations();
            assertEquals(activity.getString(R.string.operation_state_running),
                    ((TextView) running.binding.operationsList.getChildAt(0).findViewById(R.id.operation_state)).getText().toString());
            act(running, R.string.operation_stop_button_title);
        }
        // Once the lock is released, the test waits until the stopped operation has left the
        // executor.
        Screens.await(() -> navigator.executor.getActiveOperations().isEmpty());

        OperationsFragment stopped = operations();
        assertEquals(activity.getString(R.string.operation_state_stopped),
                ((TextView) stopped.binding.operationsList.getChildAt(0).findViewById(R.id.operation_state)).getText().toString());
        act(stopped, R.string.operation_resume_button_title);
        // Resuming finishes the same operation, under the same id.
        Screens.await(() -> state(id).completed != null);

        OperationsFragment completed = operations();
        act(completed, R.string.operation_remove_button_title);
        // Removal opens a confirmation dialog, and only its positive button removes the operation.
        DialogFragment confirmation = (DialogFragment) completed.getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
        ((AlertDialog) confirmation.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> state(id) == null);
        // With its only operation removed, the list shows its empty view.
        assertEquals(View.VISIBLE, operations().binding.emptyView.getVisibility());
    }

    @Test
    public void showsAFileThatCantBeReadAsAFailureInTheDetails() throws Exception {
        // A symbolic link to a missing target cannot be read. The backup still completes, but
        // lists one failure whose text begins with the link's path.
        Path unreadable = Files.createSymbolicLink(folder.resolve("gone.txt"), folder.resolve("missing.txt"));

        assertNotNull(backUp().completed);
        operations().binding.operationsList.getChildAt(0).performClick();
        settle();

        OperationDetailsFragment details = (OperationDetailsFragment) shown();
        ListView failures = details.binding.operationDetailsFailures;
        assertEquals(1, failures.getAdapter().getCount());
        assertTrue(((String) failures.getAdapter().getItem(0)).startsWith(unreadable.toString()));
    }

    @Test
    public void holdsABackupBackOnAMeteredNetwork() throws Exception {
        // A mobile connection counts as metered, so starting a backup shows an information dialog
        // instead of starting it.
        network(ConnectivityManager.TYPE_MOBILE);

        tapStart();

        assertNotNull(shown().getChildFragmentManager().findFragmentByTag("stasis.client_android.activities.views.dialogs.InformationDialogFragment"));
        assertTrue(states().isEmpty());

        // home's start of the default definition's backup: held back too, then started on Wi-Fi
        activity.controller.navigate(R.id.homeFragment);
        Screens.await(() -> activity.findViewById(R.id.home_start_backup) != null
                && activity.findViewById(R.id.home_start_backup).getVisibility() == View.VISIBLE);
        Screens.click(activity, R.id.home_start_backup);
        assertNotNull(shown().getChildFragmentManager().findFragmentByTag("stasis.client_android.activities.views.dialogs.InformationDialogFragment"));
        assertTrue(states().isEmpty());
        // After switching to Wi-Fi, the same home button starts exactly one operation and the app
        // stays on the home screen.
        network(ConnectivityManager.TYPE_WIFI);
        Screens.click(activity, R.id.home_start_backup);
        Screens.await(() -> states().size() == 1);
        assertEquals(R.id.homeFragment, activity.controller.getCurrentDestination().getId());
    }

    @Test
    public void failsWhenTheCoreRefusesACrate() throws Exception {
        // With a capacity of 0, the core refuses every crate, so the backup ends without
        // completing, with one failure and no entry stored.
        server.group(CrateEndpoints.class).capacity = 0;

        BackupState state = backUp();

        assertNull(state.completed);
        assertEquals(1, state.failures.size());
        assertTrue(server.group(DatasetEndpoints.class).entries.isEmpty());
    }
}
