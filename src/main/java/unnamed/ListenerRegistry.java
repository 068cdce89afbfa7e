package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile ListenerContext currentListener;
    /**
     * Copy-on-write lets iteration run while listeners change; duplicate listeners are ignored.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
