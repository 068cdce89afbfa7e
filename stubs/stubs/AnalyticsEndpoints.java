package stubs;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in backup server: POST /analytics keeps the analytics entry a device sends (events,
 * failures, created, updated) under a new id and answers with that id.
 */
public final class AnalyticsEndpoints {
    /** The entries received, oldest first. */
    public final List<Map<?, ?>> entries = new CopyOnWriteArrayList<>();

    AnalyticsEndpoints(BackupServer server) {
        server.route("/analytics", this::analytics);
    }

    private void analytics(Call call) throws Exception {
        call.grant(ServerState.API_SCOPE);
        if (!call.method().equals("POST")) {
            call.unknown(true);
            return;
        }
        entries.add((Map<?, ?>) call.json());
        call.json(200, Map.of("entry", UUID.randomUUID().toString()));
    }
}
