package stasis.client_android.activities.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stasis.client_android.Screens.await;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stasis.client.android.R;
import stasis.client_android.Screens;
import stasis.client_android.activities.MainActivity;
import stubs.BackupServer;

/** The search screen against the backup server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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
    public void showsNoMatch() throws Exception {
        MainActivity main = Screens.loggedIn(server);
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.item_search, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.type(main, R.id.search_query, "  missing.txt ");
        Screens.click(main, R.id.search_button);

        TextView empty = main.findViewById(R.id.search_results_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No results found for missing.txt", empty.getText().toString());
    }
}
