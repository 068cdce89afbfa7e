/*
 * Drives the status screen of a logged-in app against a BackupServer started with fixed
 * credentials, expanding list rows and reading the views of the fragments they reveal. The helper
 * expand clicks a row, runs the main looper so the row's child fragment is attached, and returns
 * that fragment's view, which each test then inspects. Values that arrive from the server are
 * waited for with await before they are checked, and the server is stopped after each test.
 */
package stasis.client_android.activities.fragments.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stasis.client_android.Screens.await;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stasis.client.android.R;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stubs.BackupServer;
import unnamed.DatasetsStore;
import unnamed.ListItemStatusEntryBinding;
import unnamed.UserBindingBase;

/**
 * The status screen against the stand-in: the device and the user with the limits the server keeps;
 * the API client's cached definitions.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * Started as the test instance is built, so each test gets its own server; the constructor
     * declares Exception because this initializer may throw.
     */
    private final BackupServer server = BackupServer.start("user", "password");

    public StatusTest() throws Exception {
    }

    @After
    public void stop() {
        // Runs after every test so no server outlives the test that started it.
        server.stop();
    }

    @Test
    public void showsTheDeviceAndTheUserWithItsLimits() throws Exception {
        StatusFragment status = Screens.open(Screens.loggedIn(server), R.id.item_status);

        TextView device = expand(status, 0).findViewById(R.id.device_info);
        // The device text fills in only after the server replies, so the test polls until it holds
        // the device id before checking how it starts.
        await(() -> device.getText().toString().contains(server.state.device.id.toString()));
        assertTrue(device.getText().toString().startsWith("user's device (active)"));

        // Row 1 is the user part; its view was inflated with data binding, so the binding gives
        // direct access to the limit rows and permissions.
        UserBindingBase user = DataBindingUtil.getBinding(expand(status, 1));
        await(() -> user.userInfo.getText().toString().contains(server.state.user.id.toString()));
        // The second limits row holds the device limit and the sixth a duration shown in days; the
        // expected values are the ones the server keeps for this user.
        assertEquals("Devices at most", user.secondLimitsRow.title.getText().toString());
        assertEquals("4", user.secondLimitsRow.value.getText().toString());
        assertEquals("90 days", user.sixthLimitsRow.value.getText().toString());
        // One child view per permission, two in all for this user.
        assertEquals(2, user.userPermissions.getChildCount());
    }

    @Test
    public void showsTheCachedDefinitionsOnceTheHomeScreenLoadedThem() throws Exception {
        // Two definitions on the server; the entry count checked at the end must match this
        // number.
        Screens.definition(server, "photos");
        Screens.definition(server, "documents");
        MainActivity activity = Screens.loggedIn(server);
        DatasetsStore datasets = new ViewModelProvider(activity).get(DatasetsStore.class);
        // The status cache part shows only what DatasetsStore has already fetched, so the test
        // waits for the home screen's load to finish before opening the status screen.
        await(() -> datasets.definitions.getValue() != null);

        // Row 3 is the cache part; its entry for all dataset definitions counts the two
        // definitions created above.
        View cache = expand(Screens.open(activity, R.id.item_status), 3);
        assertEquals("all_dataset_definitions", ((TextView) cache.findViewById(R.id.cache_refresh_target_stats_target)).getText().toString());
        assertEquals("Entries: 2", ((TextView) cache.findViewById(R.id.cache_refresh_target_stats_counts)).getText().toString());
    }

    @Test
    public void anExpandedPartShowsAgainWhenTheAppComesBackFromTheBackground() throws Exception {
        StatusFragment status = Screens.open(Screens.loggedIn(server), R.id.item_status);
        expand(status, 0);

        MainActivity activity = (MainActivity) status.requireActivity();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Replays the calls Android makes when the app goes to the background and comes back, in
        // that order, with state saved between stop and restart.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnSaveInstanceState(activity, new Bundle());
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        // Runs the main-thread work queued by the resume, so any re-created fragment is attached
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();

        ListItemStatusEntryBinding row = DataBindingUtil.getBinding(status.binding.listView.getChildAt(0));
        // The expanded row's child fragment must still be found in its container after the round
        // trip.
        assertNotNull(status.getChildFragmentManager().findFragmentById(row.statusEntryFragment.getId()));
    }

    /** Expands the row of the part at the position; the view of the part's fragment. */
    private static View expand(StatusFragment status, int position) {
        // The row's binding holds both the clickable container and the container the part's
        // fragment is placed in.
        ListItemStatusEntryBinding row = DataBindingUtil.getBinding(status.binding.listView.getChildAt(position));
        row.statusEntryContainer.performClick();
        // The click only queues the fragment transaction; idling the main looper runs it, so the
        // fragment and its view exist before requireView.
        shadowOf(Looper.getMainLooper()).idle();
        return status.getChildFragmentManager().findFragmentById(row.statusEntryFragment.getId()).requireView();
    }
}
