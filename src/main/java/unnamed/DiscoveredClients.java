package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The clients of the server's services the device uses now (API, discovery and core): those of
 * the stored configuration until service discovery gives others (DiscoveryLoop through
 * SchedulerCallback to the Navigator); none while the device is not configured.
 */
public final class DiscoveredClients {
    public final AtomicReference<List> clients = new AtomicReference<>(null);

    /** The current client of the given type; null when there is none. */
    public <T> T latest(Class<T> type) {
        List current = clients.get();
        if (current != null) {
            for (Object client : current) {
                if (type.isInstance(client)) {
                    return type.cast(client);
                }
            }
        }
        return null;
    }

    /** The current client of the server API; null while the device is not configured. */
    public ServerApiClient api() {
        return latest(ServerApiClient.class);
    }
}
