package stubs;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in backup server: the server's public schedules. GET /schedules/public gives them all,
 * oldest first; the server's operator adds them (add).
 */
public final class ScheduleEndpoints {
    private final List<Map<String, Object>> schedules = new ArrayList<>();

    ScheduleEndpoints(BackupServer server) {
        server.route("/schedules/public", this::schedules);
    }

    /** Adds a public schedule starting at start (local date and time), repeating every interval. */
    public synchronized void add(String info, LocalDateTime start, Duration interval) {
        String now = Instant.now().toString();
        Map<String, Object> added = new LinkedHashMap<>();
        added.put("id", UUID.randomUUID().toString());
        added.put("info", info);
        added.put("is_public", true);
        added.put("start", start.toString());
        added.put("interval", interval.getSeconds());
        added.put("created", now);
        added.put("updated", now);
        schedules.add(added);
    }

    private synchronized void schedules(Call call) throws Exception {
        call.grant(ServerState.API_SCOPE);
        if (!call.method().equals("GET")) {
            call.unknown(true);
            return;
        }
        call.json(200, new ArrayList<>(schedules));
    }
}
