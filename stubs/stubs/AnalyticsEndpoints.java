package stubs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in backup server: POST /analytics keeps the analytics entry a device sends (events,
 * failures, created, updated) under a new id and answers with that id.
 */
public final class AnalyticsEndpoints {
    /** The entries received by the id each was given, oldest first. */
    public final Map<String, Map<?, ?>> entries = Collections.synchronizedMap(new LinkedHashMap<>());

    AnalyticsEndpoints(BackupServer server) {
        server.route("/analytics", this::analytics);
    }

    private void analytics(Call call) throws Exception {
        call.grant(ServerState.API_SCOPE);
        if (!call.method().equals("POST")) {
            call.unknown(true);
            return;
        }
        String id = UUID.randomUUID().toString();
        entries.put(id, (Map<?, ?>) call.json());
        call.json(200, Map.of("entry", id));
    }
}
