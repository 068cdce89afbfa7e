package stubs;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in backup server: GET /service/ping (a new ping id each time) and POST /discovery/provide.
 * Discovery answers "switch-to" with the server's endpoints (API and discovery at its address, core
 * under /core) for a device's initial request or when they differ from those it was last given,
 * else "keep-existing".
 */
public final class ServiceEndpoints {
    private final ServerState state;
    /** The endpoints each device (by id) was last given. */
    public final Map<String, Map<String, Object>> given = new ConcurrentHashMap<>();

    ServiceEndpoints(BackupServer server) {
        this.state = server.state;
        server.route("/service/ping", this::ping);
        server.route("/discovery/provide", this::discovery);
    }

    private void ping(Call call) throws Exception {
        call.grant(ServerState.API_SCOPE);
        if (!call.method().equals("GET")) {
            call.unknown(true);
            return;
        }
        call.json(200, Map.of("id", UUID.randomUUID().toString()));
    }

    private void discovery(Call call) throws Exception {
        call.grant(ServerState.API_SCOPE);
        if (!call.method().equals("POST")) {
            call.unknown(true);
            return;
        }
        Map<?, ?> request = (Map<?, ?>) call.json();
        String device = String.valueOf(((Map<?, ?>) request.get("attributes")).get("device"));
        Map<String, Object> endpoints = Map.of(
                "api", Map.of("uri", state.address),
                "core", Map.of("address", Map.of("uri", state.address + "/core")),
                "discovery", Map.of("uri", state.address));
        Map<String, Object> last = given.put(device, endpoints);
        if (Boolean.TRUE.equals(request.get("is_initial_request")) || !endpoints.equals(last)) {
            call.json(200, Map.of("result", "switch-to", "endpoints", endpoints));
        } else {
            call.json(200, Map.of("result", "keep-existing"));
        }
    }
}
