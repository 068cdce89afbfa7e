/*
 * Drives the app's backup screens under Robolectric against a BackupServer started for each test,
 * then checks both what the screens show and what the server's dataset group holds. Each test logs
 * in through Screens.loggedIn and steps through the screens with click and await. It idles the
 * main looper after taps that navigate or open dialogs. The create, action and confirm helpers
 * work the definition form, the long-press context dialog and the confirmation dialog; those
 * dialogs are found by tag in the child fragment manager of the screen the navigation host shows.
 * The rows helper reads texts from the visible list rows, while stored and entry read and seed the
 * server's maps directly.
 */
package stasis.client_android.activities.fragments.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stasis.client_android.Screens.await;
import static stasis.client_android.Screens.click;
import static stasis.client_android.Screens.type;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.persistence.NewDevice;
import stubs.BackupServer;
import stubs.DatasetEndpoints;
import unnamed.DateFormats;
import unnamed.SpannedTextBinder;

/**
 * Dataset definitions created, shown (list, home, details), updated and removed through the
 * screens, and a definition's entries, against the backup server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DatasetDefinitionsTest {
    /**
     * Started before each test and stopped after it, so definitions and entries never carry over
     * from one test to the next.
     */
    private BackupServer server;
    /**
     * The server's dataset group; tests read and write its definitions and entries maps directly
     * instead of going through the app.
     */
    private DatasetEndpoints datasets;

    @Before
    public void startServer() throws Exception {
        server = BackupServer.start("some-user", "some-password");
        datasets = server.group(DatasetEndpoints.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void createsUpdatesAndRemovesDefinitions() throws Exception {
        MainActivity main = Screens.loggedIn(server);
        click(main, R.id.home_show_backup);
        // The empty-list view being visible shows there are no definitions before the first
        // create.
        await(() -> main.findViewById(R.id.dataset_definitions_list_empty).getVisibility() == View.VISIBLE);

        // The photos definition keeps the form's default removed-versions settings, while
        // documents picks the "All" policy with 7 days.
        create(main, "photos", null, null);
        create(main, "documents", "All", "7");
        // The list shows documents before photos even though photos was created first; later steps
        // rely on this order when they pick rows by index.
        assertEquals(List.of("documents", "photos"), rows(main, R.id.dataset_definition_info));
        Map<String, Object> documents = stored("documents");
        // Durations are stored in seconds: 7 days is 7 × 24 × 3600 = 604800. The form's "All"
        // choice is stored as policy_type "all".
        assertEquals(Map.of("policy", Map.of("policy_type", "all"), "duration", 7L * 24 * 3600), documents.get("removed_versions"));
        // The existing-versions settings for photos were never touched, so this pins the form's
        // defaults: at most 5 versions, for 30 days (2592000 seconds).
        assertEquals(Map.of("policy", Map.of("policy_type", "at-most", "versions", 5L), "duration", 30L * 24 * 3600), stored("photos").get("existing_versions"));

        // the home screen's button leads to the oldest definition
        main.getOnBackPressedDispatcher().onBackPressed();
        // Idling lets the back navigation finish before the test waits for the home screen's
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> main.findViewById(R.id.dataset_button).getVisibility() == View.VISIBLE);
        click(main, R.id.dataset_button);
        TextView info = main.findViewById(R.id.dataset_definition_details_info);
        // Both conditions are needed: the details must show photos, and that definition has no
        // entries yet.
        await(() -> main.findViewById(R.id.entries_list_empty).getVisibility() == View.VISIBLE
                && "photos".equals(info.getText().toString()));

        // update: the list's long press on a row, then its first action
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.home_show_backup);
        await(() -> rows(main, R.id.dataset_definition_info).size() == 2);
        // Row 1 is photos, given the order documents, photos; action 0 opens the update form.
        action(main, R.id.dataset_definitions_list, 1, 0);
        TextInputLayout info2 = main.findViewById(R.id.dataset_definition_info);
        // The form fills in the stored definition after it opens, so the test waits until the info
        // field holds photos before editing anything.
        await(() -> "photos".equals(info2.getEditText().getText().toString()));
        View existing = main.findViewById(R.id.dataset_definition_existing_versions);
        ((AutoCompleteTextView) ((TextInputLayout) existing.findViewById(R.id.retention_policy)).getEditText()).setText("Latest only", false);
        ((TextInputLayout) existing.findViewById(R.id.duration_amount)).getEditText().setText("10");
        click(main, R.id.dataset_definition_save_button);
        // Saving returns to the backup list. Row 1 (photos) must then show the new summary, so the
        // wait covers both the navigation and the refreshed text.
        await(() -> main.controller.getCurrentDestination().getId() == R.id.backupFragment
                && rows(main, R.id.dataset_definition_versions).size() == 2
                && rows(main, R.id.dataset_definition_versions).get(1).startsWith("Existing versions: latest only, for 10 days"));
        // Latest-only for 10 days is stored as policy_type "latest-only" with 10 × 24 × 3600 =
        // 864000 seconds.
        assertEquals(Map.of("policy", Map.of("policy_type", "latest-only"), "duration", 10L * 24 * 3600), stored("photos").get("existing_versions"));
        // Updating photos must leave the created value of documents as it was, compared against
        // the map read before the update.
        assertEquals(documents.get("created"), stored("documents").get("created"));
        // Once an action has been picked, the context dialog is no longer attached.
        assertNull(current(main).getChildFragmentManager().findFragmentByTag("stasis.client_android.activities.views.context.EntryActionsContextDialogFragment"));

        // removal asks to confirm
        action(main, R.id.dataset_definitions_list, 0, 1);
        confirm(main);
        await(() -> rows(main, R.id.dataset_definition_info).equals(List.of("photos")));
        // Only photos is left on the server.
        assertEquals(1, datasets.definitions.size());
    }

    @Test
    public void formShowsErrorsForAnEmptyInfoAndANonPositiveDuration() throws Exception {
        MainActivity main = Screens.loggedIn(server);
        click(main, R.id.home_show_backup);
        click(main, R.id.dataset_definition_add_button);
        View removed = main.findViewById(R.id.dataset_definition_removed_versions);
        TextInputLayout amount = removed.findViewById(R.id.duration_amount);
        // Zero is not a positive duration, so saving must flag this field, while the info field is
        // left empty to trigger its own error.
        amount.getEditText().setText("0");
        click(main, R.id.dataset_definition_save_button);

        assertNotNull(((TextInputLayout) main.findViewById(R.id.dataset_definition_info)).getError());
        assertEquals(main.getString(R.string.duration_amount_error), amount.getError().toString());
        // Because of the errors, the form stays open and nothing reaches the server.
        assertEquals(R.id.datasetDefinitionFormFragment, main.controller.getCurrentDestination().getId());
        assertTrue(datasets.definitions.isEmpty());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void detailsListTheEntriesNewestFirstAndRemoveOne() throws Exception {
        MainActivity main = Screens.loggedIn(server);
        click(main, R.id.home_show_backup);
        create(main, "photos", null, null);
        // The server-assigned id links the seeded entries to this definition.
        String definition = (String) stored("photos").get("id");
        // The older entry is seeded first; only the newer one's id is kept, because it is the one
        // expected to survive.
        entry(definition, "2026-01-01T10:00:00Z");
        UUID newer = entry(definition, "2026-02-01T10:00:00Z");

        // Tapping the only row opens the definition's details with its entries list.
        main.<RecyclerView>findViewById(R.id.dataset_definitions_list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> rows(main, R.id.dataset_entry_info).size() == 2);
        // Newest first: the February row must come before the January one. Both expected texts are
        // built the way the app formats them, through the created helper.
        assertEquals(List.of(created(main, "2026-02-01T10:00:00Z"), created(main, "2026-01-01T10:00:00Z")), rows(main, R.id.dataset_entry_info));

        // Row 1 is the older, January entry; its action 0 is followed by a confirmation, which
        // removes it.
        action(main, R.id.entries_list, 1, 0);
        confirm(main);
        await(() -> rows(main, R.id.dataset_entry_info).size() == 1);
        // Only the February entry remains on the server.
        assertEquals(Set.of(newer), datasets.entries.keySet());
    }

    /**
     * The expected row text for an entry created at the given instant: DateFormats formats the
     * time with the activity as context, and the result fills the dataset_entry_summary_created
     * string.
     */
    private static String created(MainActivity main, String instant) {
        return main.getString(R.string.dataset_entry_summary_created, DateFormats.formatDateTime(Instant.parse(instant), main));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void entryDetailsShowAndFilterTheMetadataOfABackup() throws Exception {
        NewDevice.databases();
        // Two files, one of them inside a subdirectory, give at least the three metadata rows
        // checked below.
        Path folder = Files.createTempDirectory("backup");
        Files.writeString(folder.resolve("a.txt"), "first file");
        Files.createDirectories(folder.resolve("sub"));
        Files.writeString(folder.resolve("sub/b.txt"), "second file");
        Screens.definitionOf(server, (ClientApplication) RuntimeEnvironment.getApplication(), folder);
        MainActivity main = Screens.loggedIn(server);
        // An active Wi-Fi connection lets the started backup run instead of being held back, as
        // happens on a mobile network in the operations tests.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(main, R.id.home_show_backup);
        await(() -> rows(main, R.id.dataset_definition_info).size() == 1);

        // a backup started in the definition's details, which then shows its entry
        main.<RecyclerView>findViewById(R.id.dataset_definitions_list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> main.findViewById(R.id.start_backup) != null);
        click(main, R.id.start_backup);
        // Having an entry on the server is the sign that the backup has stored its result.
        await(() -> !datasets.entries.isEmpty());
        click(main, R.id.dataset_button);
        await(() -> rows(main, R.id.dataset_entry_info).size() == 1);
        main.<RecyclerView>findViewById(R.id.entries_list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView metadata = main.findViewById(R.id.entry_details_metadata);
        TextView title = main.findViewById(R.id.entry_details_filters_title);
        await(() -> metadata.getChildCount() > 0);
        // The total row count before any filter. The title formats it twice, once as the shown
        // count and once as the total.
        int all = metadata.getAdapter().getItemCount();
        assertTrue(all >= 3);
        assertEquals(main.getString(R.string.dataset_entry_field_content_filters, all, all), title.getText().toString());
        assertEquals(main.getString(R.string.dataset_entry_field_content_definition, "documents"),
                main.<TextView>findViewById(R.id.entry_details_definition).getText().toString());

        // the search and the switches narrow the rows; a tap on a row shows its metadata
        ((TextInputLayout) main.findViewById(R.id.entry_details_search)).getEditText().setText("b.txt");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, metadata.getAdapter().getItemCount());
        // Each row's view holder is a SpannedTextBinder; the rootLayout of its item holds the
        // row's metadata, which stays hidden until the row is tapped.
        View details = ((SpannedTextBinder) metadata.getChildViewHolder(metadata.getChildAt(0))).item.rootLayout;
        assertEquals(View.GONE, details.getVisibility());
        metadata.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        ((TextInputLayout) main.findViewById(R.id.entry_details_search)).getEditText().setText("");
        main.<SwitchMaterial>findViewById(R.id.entry_details_filter_directories).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // With directories filtered out, only the two files remain.
        assertEquals(2, metadata.getAdapter().getItemCount());
        main.<SwitchMaterial>findViewById(R.id.entry_details_filter_changed).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Turning off the changed switch as well hides every file. The title then reads 0 of the
        // original total.
        assertEquals(0, metadata.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.dataset_entry_field_content_filters, 0, all), title.getText().toString());
    }

    /** Creates a definition in the form (the removed versions' policy and days changed when given) and waits for the list to show it. */
    private void create(MainActivity main, String info, String removedPolicy, String removedDays) throws Exception {
        // Counting the rows first lets the wait detect the new one; this also works for the first
        // call, where the count is 0.
        int shown = rows(main, R.id.dataset_definition_info).size();
        click(main, R.id.dataset_definition_add_button);
        type(main, R.id.dataset_definition_info, info);
        View removed = main.findViewById(R.id.dataset_definition_removed_versions);
        // The policy and the days are set together; when the policy is null, the days argument is
        // ignored.
        if (removedPolicy != null) {
            ((AutoCompleteTextView) ((TextInputLayout) removed.findViewById(R.id.retention_policy)).getEditText()).setText(removedPolicy, false);
            ((TextInputLayout) removed.findViewById(R.id.duration_amount)).getEditText().setText(removedDays);
        }
        click(main, R.id.dataset_definition_save_button);
        // Saving completes asynchronously, so the wait needs both the return to the backup list
        // and one more row than before.
        await(() -> main.controller.getCurrentDestination().getId() == R.id.backupFragment
                && rows(main, R.id.dataset_definition_info).size() == shown + 1);
    }

    /** An entry of the definition, made at the given time, put on the stand-in. */
    private UUID entry(String definition, String created) {
        // A random id, returned so tests can check which entries survive.
        UUID id = UUID.randomUUID();
        Map<String, Object> entry = new HashMap<>();
        entry.put("id", id.toString());
        entry.put("definition", definition);
        // The device id comes from the server's own state, so the entry belongs to the logged-in
        // device.
        entry.put("device", server.state.device.id.toString());
        entry.put("data", List.of(UUID.randomUUID().toString()));
        entry.put("metadata", UUID.randomUUID().toString());
        // Parsing and printing the instant rejects malformed input and normalizes the text the
        // server stores.
        entry.put("created", Instant.parse(created).toString());
        // The entry is written straight into the server's map, without going through the app.
        datasets.entries.put(id, entry);
        return id;
    }

    private Map<String, Object> stored(String info) {
        // Returns the first definition whose info matches. If there is none, get() throws
        // NoSuchElementException and the test fails.
        return datasets.definitions.values().stream().filter(d -> info.equals(d.get("info"))).findFirst().get();
    }

    /** The texts of the view with the given id in each row of the shown list. */
    private static List<String> rows(MainActivity main, int id) {
        List<String> texts = new ArrayList<>();
        // The entry-info id is read from the entries list; every other id is read from the
        // definitions list.
        View list = main.findViewById(id == R.id.dataset_entry_info ? R.id.entries_list : R.id.dataset_definitions_list);
        // On a screen without that list, findViewById gives null, the instanceof check fails and
        // an empty list comes back. This lets waits poll rows before the screen appears.
        if (list instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
                texts.add(((TextView) ((RecyclerView) list).getChildAt(i).findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    /** A long press on the list's row, then a tap on one of the actions it offers. */
    private static void action(MainActivity main, int list, int row, int action) {
        // The long press opens the context dialog; idling lets it attach before it is looked up.
        main.<RecyclerView>findViewById(list).getChildAt(row).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found by its tag in the child fragment manager of the screen currently
        // shown.
        DialogFragment dialog = (DialogFragment) current(main).getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
        ListView actions = dialog.requireView().findViewById(R.id.entry_actions);
        // Builds the view for the action at the given index and clicks it, then idles so the
        // chosen action can run.
        actions.getAdapter().getView(action, null, actions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(MainActivity main) {
        DialogFragment dialog = (DialogFragment) current(main).getChildFragmentManager()
                .findFragmentByTag("stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(MainActivity main) {
        // The navigation host's primary navigation fragment is the screen currently on display.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
