package stubs;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in backup server: the core's crate calls. PUT /core/reservations reserves storage for a crate
 * (JSON crate, size, copies, origin; answered with the reservation, made on this core's node), refused
 * with 507 when the crates held and reserved would pass the core's capacity; PUT
 * /core/crates/{id}?reservation={reservation} stores a crate's content under its reservation (the
 * reservation of that crate, not larger than reserved); GET /core/crates/{id} gives it back.
 */
public final class CrateEndpoints {
    private static final String RESERVATIONS = "/core/reservations";
    private static final String CRATES = "/core/crates/";

    /** This core's node, the target of its reservations. */
    public final UUID node = UUID.randomUUID();
    /** The bytes the core stores at most; the crates pushed so far, by id. */
    public volatile long capacity = Long.MAX_VALUE;
    public final Map<UUID, byte[]> crates = new ConcurrentHashMap<>();
    private final Map<UUID, Map<String, Object>> reservations = new ConcurrentHashMap<>();

    CrateEndpoints(BackupServer server) {
        server.route(RESERVATIONS, this::reserve);
        server.route(CRATES, this::crate);
    }

    private synchronized void reserve(Call call) throws Exception {
        call.grant(ServerState.CORE_SCOPE);
        if (!call.method().equals("PUT") || !call.path().equals(RESERVATIONS)) {
            call.unknown(call.path().equals(RESERVATIONS));
            return;
        }
        Map<?, ?> request = (Map<?, ?>) call.json();
        long size = ((Number) request.get("size")).longValue();
        long used = size;
        for (byte[] crate : crates.values()) used += crate.length;
        for (Map<String, Object> reserved : reservations.values()) used += (Long) reserved.get("size");
        if (used > capacity) {
            call.empty(507);
            return;
        }
        UUID id = UUID.randomUUID();
        Map<String, Object> reservation = Map.of("id", id.toString(), "crate", request.get("crate"), "size", size,
                "copies", ((Number) request.get("copies")).intValue(), "origin", request.get("origin"), "target", node.toString());
        reservations.put(id, reservation);
        call.json(200, reservation);
    }

    private void crate(Call call) throws Exception {
        call.grant(ServerState.CORE_SCOPE);
        UUID crate = UUID.fromString(call.path().substring(CRATES.length()));
        switch (call.method()) {
            case "PUT":
                String reservationId = call.query("reservation");
                Map<String, Object> reservation = reservationId == null ? null : reservations.get(UUID.fromString(reservationId));
                byte[] content = call.body();
                if (reservation == null || !crate.toString().equals(reservation.get("crate")) || content.length > (Long) reservation.get("size")) {
                    call.empty(400);
                    return;
                }
                crates.put(crate, content);
                reservations.remove(UUID.fromString(reservationId));
                call.empty(200);
                return;
            case "GET":
                byte[] stored = crates.get(crate);
                if (stored == null) call.empty(404);
                else call.reply(200, "application/octet-stream", stored);
                return;
            default:
                call.unknown(true);
        }
    }
}
