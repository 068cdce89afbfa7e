package stasis.client_android.activities.fragments.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stasis.client_android.Screens.await;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stubs.BackupServer;
import unnamed.ListItemStatusEntryBinding;
import unnamed.UserBindingBase;

/** The status screen against the stand-in: the device and the user with the limits the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    private final BackupServer server = BackupServer.start("user", "password");

    public StatusTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheDeviceAndTheUserWithItsLimits() throws Exception {
        MainActivity activity = Screens.loggedIn(server);
        ClientApplication application = (ClientApplication) activity.getApplication();
        await(() -> application.navigator().clientKey != null);
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.item_status, 0);
        shadowOf(Looper.getMainLooper()).idle();
        StatusFragment status = (StatusFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();

        TextView device = expand(status, 0).findViewById(R.id.device_info);
        await(() -> device.getText().toString().contains(server.state.device.id.toString()));
        assertTrue(device.getText().toString().startsWith("user's device (active)"));

        UserBindingBase user = DataBindingUtil.getBinding(expand(status, 1));
        await(() -> user.userInfo.getText().toString().contains(server.state.user.id.toString()));
        assertEquals("Devices at most", user.secondLimitsRow.title.getText().toString());
        assertEquals("4", user.secondLimitsRow.value.getText().toString());
        assertEquals("90 days", user.sixthLimitsRow.value.getText().toString());
        assertEquals(2, user.userPermissions.getChildCount());
    }

    /** Expands the row of the part at the position; the view of the part's fragment. */
    private static View expand(StatusFragment status, int position) {
        ListItemStatusEntryBinding row = DataBindingUtil.getBinding(status.binding.listView.getChildAt(position));
        row.statusEntryContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return status.getChildFragmentManager().findFragmentById(row.statusEntryFragment.getId()).requireView();
    }
}
