/*
 * Filters the incoming map of servers down to the entries whose state is not reachable, keeping
 * their iteration order, and applies the result to the main toolbar and to a shared reference on
 * each call.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;

/**
 * Updates the main toolbar from the servers' reachability: shows the unreachable-servers item when
 * any is down and keeps those servers for its dialog. (Moved out of the merged MultiActionHandler,
 * case 17.)
 */
public final class UnreachableServersUpdate implements Function1 {
    public final MainActivityBinding target;
    public final AtomicReference payload;

    public UnreachableServersUpdate(MainActivityBinding target, AtomicReference payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        MainActivityBinding holder = (MainActivityBinding) target;
        AtomicReference reference = (AtomicReference) payload;
        Map map = (Map) argument;
        int initTrigger = MainActivity.INIT_TRIGGER;
        // Throws NullPointerException on a null map before the toolbar is touched.
        map.getClass();
        LinkedHashMap unreachable = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A server counts as unreachable only when its ServerState's reachable flag is false;
            // a value of another type fails the cast.
            if (!((ServerState) entry.getValue()).reachable) {
                unreachable.put(entry.getKey(), entry.getValue());
            }
        }
        Toolbar toolbar = (MaterialToolbar) holder.toolbar;
        toolbar.getMenu().findItem(R.id.unreachable_servers).setVisible(!unreachable.isEmpty());
        // The debug and mock items are hidden on every update, whatever the servers' state.
        toolbar.getMenu().findItem(R.id.debug_mode).setVisible(false);
        toolbar.getMenu().findItem(R.id.mock_mode).setVisible(false);
        // The reference gets null, not an empty map, when every server is reachable.
        if (!unreachable.isEmpty()) {
            reference.set(unreachable);
        } else {
            reference.set(null);
        }
        return Unit.INSTANCE;
    }
}
