/*
 * Holds a copy-on-write listener set that allows iteration while other threads change it, and a
 * volatile Context whose writes are visible across threads.
 */
package unnamed;

import android.content.Context;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile Context currentListener;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
