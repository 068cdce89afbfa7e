/*
 * Drives the recover and search screens of a logged-in MainActivity under Robolectric, against a
 * BackupServer started for each test. Setup writes a folder holding a text file and a nested
 * binary file, creates a definition for it on the server and only then logs in. Tests that need
 * stored data call backUp first. backUp runs the backup operation directly and waits for the
 * server to hold a dataset entry. The recover tests pick spinner items through choose and read the
 * outcome from the recovery tracker via progress, or from the notification manager's shadow.
 */
package stasis.client_android.activities.fragments.recover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stasis.client_android.Screens.await;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.lib.ops.Operation;
import stubs.BackupServer;
import stubs.CrateEndpoints;
import stubs.DatasetEndpoints;
import unnamed.Navigator;
import unnamed.OperationStartKt;
import unnamed.RecoveryState;
import unnamed.Store;

/**
 * The recover and search screens against the stand-in, after a backup of a folder through the
 * app's backup operation: recovering its entry into another directory, searching for one of its
 * files and copying the definition's id; a definition without entries, a search without a match.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoverAndSearchTest {
    /**
     * A new server is started in setup for each test and stopped in stopServer after it.
     */
    private BackupServer server;
    private MainActivity main;
    private Navigator navigator;
    /**
     * Temporary directory holding a.txt and sub/report.pdf; the recovered copies are compared
     * against these files.
     */
    private Path folder;
    /**
     * Id of the definition created for folder; it is compared with the clipboard text and with the
     * no-entry failure message.
     */
    private UUID definition;

    @Before
    public void logInWithADefinitionOfAFolder() throws Exception {
        server = BackupServer.start("user", BackupServer.randomText(6));
        folder = Files.createTempDirectory("backup");
        Files.writeString(folder.resolve("a.txt"), "first file");
        Files.createDirectories(folder.resolve("sub"));
        // The bytes include a zero, so the recovery check covers binary content and not only text.
        Files.write(folder.resolve("sub/report.pdf"), new byte[]{1, 2, 3, 0, 42});
        // Created before login, so the definition already exists on the server when the screens
        // first load their lists.
        definition = Screens.definitionOf(server, (ClientApplication) RuntimeEnvironment.getApplication(), folder);

        main = Screens.loggedIn(server);
        // The navigator supplies the executor the backup runs on and the tracker state that
        // progress() reads.
        navigator = ((ClientApplication) main.getApplication()).navigator();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void backUp() throws InterruptedException {
        // The map is taken before the backup starts; await then polls it until the server has
        // stored at least one dataset entry.
        Map<UUID, Map<String, Object>> entries = server.group(DatasetEndpoints.class).entries;
        // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type; it
        // ignores the value it is handed.
        OperationStartKt.startBackup(definition, null, navigator.executor, new Store((ClientApplication) main.getApplication()), e -> Unit.INSTANCE);
        await(() -> !entries.isEmpty());
    }

    private void choose(int spinner, int position) throws InterruptedException {
        Spinner view = main.findViewById(spinner);
        // Waiting until the adapter holds more than position items keeps setSelection from
        // targeting an item not loaded yet; for position 1, at least two items must be present.
        await(() -> view.getAdapter() != null && view.getAdapter().getCount() > position);
        view.setSelection(position);
        // Idling the main looper runs the listeners queued by setSelection before the next step
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recoversTheEntryIntoAnotherDirectory() throws Exception {
        backUp();
        Path target = Files.createTempDirectory("recovered");
        Screens.open(main, R.id.item_recover);
        choose(R.id.recover_definition, 0);
        // Selects the second item of the entry spinner, which choose only does once two items are
        // loaded.
        choose(R.id.recover_entry, 1);
        Screens.type(main, R.id.recover_destination, target.toString());
        Screens.click(main, R.id.recover_button);

        // the original structure is kept under the target directory
        Path restored = target.resolve(folder.getRoot().relativize(folder));
        await(() -> Files.exists(restored.resolve("a.txt")) && Files.exists(restored.resolve("sub/report.pdf")));
        assertEquals("first file", Files.readString(restored.resolve("a.txt")));
        assertArrayEquals(Files.readAllBytes(folder.resolve("sub/report.pdf")), Files.readAllBytes(restored.resolve("sub/report.pdf")));
        // shown in the operations: the two files and their directory examined, the files' data processed
        await(() -> progress() != null && progress().getCompleted() != null);
        assertEquals(3, progress().getTotal());
        assertEquals(2, progress().getProcessed());
    }

    /** The progress of the recovery the tracker holds. */
    private Operation.Progress progress() {
        // Returns null while the results map is null or empty, so the await conditions check for
        // null before dereferencing. Otherwise the first state is taken, which is this test's
        // recovery because it is the only one started.
        Map<?, ?> states = (Map<?, ?>) navigator.scopeState.secondary.results.getValue();
        return states == null || states.isEmpty() ? null : ((RecoveryState) states.values().iterator().next()).getProgress();
    }

    @Test
    public void reportsAFailedRunWithoutCrashing() throws Exception {
        backUp();
        Map<UUID, byte[]> crates = server.group(CrateEndpoints.class).crates;
        // Removing every crate listed in each entry's data leaves entries the recovery can find,
        // but whose content the server can no longer serve.
        for (Map<String, Object> entry : server.group(DatasetEndpoints.class).entries.values()) {
            ((List<?>) entry.get("data")).forEach(crate -> crates.remove(UUID.fromString((String) crate)));
        }
        Screens.open(main, R.id.item_recover);
        choose(R.id.recover_definition, 0);
        Screens.type(main, R.id.recover_destination, Files.createTempDirectory("recovered").toString());
        Screens.click(main, R.id.recover_button);

        // The test waits for failures to be counted on the progress, then checks what the user is
        // shown.
        await(() -> progress() != null && progress().getFailures() > 0);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // The failure is reported through the notification with id -2; its text begins with the
        // server's answer to a GET.
        await(() -> shadowOf(notifications).getNotification(-2) != null);
        assertTrue(shadowOf(notifications).getNotification(-2).extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                .startsWith("Failed: Core server responded to [GET "));
        // No activity was launched in response to the failed run.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void reportsADefinitionWithoutEntries() throws Exception {
        // backUp is not called here, so the definition has no dataset entry and the recovery fails
        // with the message checked below; no destination is typed.
        Screens.open(main, R.id.item_recover);
        choose(R.id.recover_definition, 0);
        Screens.click(main, R.id.recover_button);

        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        await(() -> shadowOf(notifications).getNotification(-2) != null);
        Notification failure = shadowOf(notifications).getNotification(-2);
        assertEquals("Recovery", failure.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Failed: Expected dataset entry for definition [" + definition + "] but none was found",
                failure.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void findsABackedUpFileAndCopiesItsDefinitionId() throws Exception {
        backUp();
        Screens.open(main, R.id.item_search);
        Screens.type(main, R.id.search_query, "report.pdf");
        Screens.click(main, R.id.search_button);

        RecyclerView results = main.findViewById(R.id.search_results);
        // Exactly one result row is expected: the one definition whose backup holds report.pdf.
        await(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 1);
        View row = results.getChildAt(0);
        assertEquals("documents", ((TextView) row.findViewById(R.id.search_result_definition_info)).getText().toString());
        assertEquals("1 match", ((TextView) row.findViewById(R.id.search_result_match_count)).getText().toString());

        // A long press opens the entry-actions dialog, which is found by its class-name tag; its
        // first action copies the definition id to the clipboard.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView actions = (ListView) FragmentManager.findFragmentManager(row)
                .findFragmentByTag("stasis.client_android.activities.views.context.EntryActionsContextDialogFragment")
                .requireView().findViewById(R.id.entry_actions);
        actions.getAdapter().getView(0, null, actions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals(definition.toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void showsNoMatch() throws Exception {
        Screens.open(main, R.id.item_search);
        // The query is padded with spaces; the message shows missing.txt without them, so the
        // query is trimmed before the search.
        Screens.type(main, R.id.search_query, "  missing.txt ");
        Screens.click(main, R.id.search_button);

        TextView empty = main.findViewById(R.id.search_results_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No results found for missing.txt", empty.getText().toString());
    }
}
