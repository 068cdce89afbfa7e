package stubs;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backup server: the user and the device as the server keeps them. GET /users/self gives
 * the user whose token the call carries, with the limits and permissions the server gave it at
 * start; PUT /users/self/credentials replaces the user's name and (derived) password when the
 * current ones sent with it are right (401 otherwise); GET /devices/own gives the device whose
 * client got the token.
 */
public final class UserEndpoints {
    private static final long DAY = 24 * 3600;
    private final ServerState state;
    private final Instant created = Instant.now();
    private volatile Instant updated = created;
    private final String deviceName;
    /** The user's limits and permissions, set by the server's administrator (here: at start). */
    public final Map<String, Object> limits = Map.of("max_devices", 4, "max_crates", 3, "max_storage", 1L << 30,
            "max_storage_per_crate", 1L << 28, "max_retention", 90 * DAY, "min_retention", DAY);
    public final List<String> permissions = List.of("view-self", "manage-self");

    UserEndpoints(BackupServer server) {
        this.state = server.state;
        this.deviceName = state.user.name + "'s device";
        server.route("/users/self", this::user);
        server.route("/devices/own", this::device);
    }

    private void user(Call call) throws Exception {
        ServerState.User user = state.user;
        if (!call.grant(ServerState.API_SCOPE).subject.equals(user.id.toString())) throw new Call.Refused();
        if (call.path().equals("/users/self") && call.method().equals("GET")) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", user.id.toString());
            reply.put("active", true);
            reply.put("limits", limits);
            reply.put("permissions", permissions);
            reply.put("created", created.toString());
            reply.put("updated", updated.toString());
            call.json(200, reply);
        } else if (call.path().equals("/users/self/credentials") && call.method().equals("PUT")) {
            Map<?, ?> credentials = (Map<?, ?>) call.json();
            if (!user.name.equals(credentials.get("current_username"))
                    || !user.authenticationPassword.equals(credentials.get("current_password"))) {
                throw new Call.Refused();
            }
            user.name = (String) credentials.get("username");
            user.authenticationPassword = (String) credentials.get("password");
            updated = Instant.now();
            call.empty(200);
        } else {
            call.unknown(call.path().equals("/users/self") || call.path().equals("/users/self/credentials"));
        }
    }

    private void device(Call call) throws Exception {
        ServerState.Device device = state.device;
        if (!call.grant(ServerState.API_SCOPE).client.equals(device.clientId)) throw new Call.Refused();
        if (!call.path().equals("/devices/own") || !call.method().equals("GET")) {
            call.unknown(call.path().equals("/devices/own"));
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", device.id.toString());
        reply.put("name", deviceName);
        reply.put("node", device.node.toString());
        reply.put("owner", state.user.id.toString());
        reply.put("active", true);
        reply.put("created", created.toString());
        reply.put("updated", created.toString());
        call.json(200, reply);
    }
}
