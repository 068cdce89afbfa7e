package stubs;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backup server: the server's commands for the device. GET /devices/own/commands gives
 * them all, oldest first; the server itself adds them (add), numbered in sequence.
 */
public final class CommandEndpoints {
    private final ServerState state;
    private final List<Map<String, Object>> commands = new ArrayList<>();

    CommandEndpoints(BackupServer server) {
        this.state = server.state;
        server.route("/devices/own/commands", this::commands);
    }

    /** Adds a command for the device from the user, e.g. "logout_user" with its parameters. */
    public synchronized void add(String command, Map<String, Object> parameters) {
        Map<String, Object> added = new LinkedHashMap<>();
        added.put("sequence_id", commands.size() + 1);
        added.put("source", "user");
        added.put("target", state.device.id.toString());
        added.put("parameters", Map.of(command, parameters));
        added.put("created", Instant.now().toString());
        commands.add(added);
    }

    private synchronized void commands(Call call) throws Exception {
        call.grant(ServerState.API_SCOPE);
        if (!call.method().equals("GET")) {
            call.unknown(true);
            return;
        }
        call.json(200, new ArrayList<>(commands));
    }
}
