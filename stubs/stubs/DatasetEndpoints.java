package stubs;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in backup server: the dataset calls. /datasets/definitions lists (GET) and creates (POST)
 * the user's dataset definitions; /datasets/definitions/{id} gives (GET), updates (PUT) and removes
 * (DELETE) one. /datasets/entries/for-definition/{id} lists (GET) and creates (POST) a definition's
 * entries, .../latest gives its newest one (at or before the "until" query parameter; an empty reply
 * when there is none); /datasets/entries/{id} gives (GET) and removes (DELETE) an entry. Each
 * definition and entry is kept as the JSON it was sent, with its id, device and times added.
 */
public final class DatasetEndpoints {
    private static final String DEFINITIONS = "/datasets/definitions";
    private static final String ENTRIES = "/datasets/entries";
    private static final String FOR_DEFINITION = ENTRIES + "/for-definition/";

    private final ServerState state;
    /** The definitions and the entries by id, as the app sees them. */
    public final Map<UUID, Map<String, Object>> definitions = new ConcurrentHashMap<>();
    public final Map<UUID, Map<String, Object>> entries = new ConcurrentHashMap<>();

    DatasetEndpoints(BackupServer server) {
        this.state = server.state;
        server.route(DEFINITIONS, this::definitions);
        server.route(ENTRIES, this::entries);
    }

    private void definitions(Call call) throws Exception {
        call.grant(ServerState.API_SCOPE);
        String path = call.path();
        if (path.equals(DEFINITIONS)) {
            switch (call.method()) {
                case "GET":
                    call.json(200, sorted(definitions.values()));
                    return;
                case "POST":
                    Map<String, Object> definition = received(call);
                    definition.putIfAbsent("device", state.device.id.toString());
                    UUID id = UUID.randomUUID();
                    String now = Instant.now().toString();
                    definition.put("id", id.toString());
                    definition.put("created", now);
                    definition.put("updated", now);
                    definitions.put(id, definition);
                    call.json(200, Map.of("definition", id.toString()));
                    return;
                default:
                    call.unknown(true);
                    return;
            }
        }
        UUID id = UUID.fromString(path.substring(DEFINITIONS.length() + 1));
        Map<String, Object> definition = definitions.get(id);
        if (definition == null) {
            call.empty(404);
            return;
        }
        switch (call.method()) {
            case "GET":
                call.json(200, definition);
                return;
            case "PUT":
                Map<String, Object> updated = new LinkedHashMap<>(definition);
                updated.putAll(received(call));
                updated.put("updated", Instant.now().toString());
                definitions.put(id, updated);
                call.empty(200);
                return;
            case "DELETE":
                definitions.remove(id);
                call.empty(200);
                return;
            default:
                call.unknown(true);
        }
    }

    private void entries(Call call) throws Exception {
        call.grant(ServerState.API_SCOPE);
        String path = call.path();
        if (path.startsWith(FOR_DEFINITION)) {
            String[] parts = path.substring(FOR_DEFINITION.length()).split("/");
            String definition = parts[0];
            List<Map<String, Object>> ofDefinition = new ArrayList<>();
            for (Map<String, Object> entry : sorted(entries.values())) {
                if (entry.get("definition").equals(definition)) ofDefinition.add(entry);
            }
            if (parts.length > 1 && parts[1].equals("latest") && call.method().equals("GET")) {
                String until = call.query("until");
                Map<String, Object> latest = null;
                for (Map<String, Object> entry : ofDefinition) {
                    if (until == null || !Instant.parse((String) entry.get("created")).isAfter(Instant.parse(until))) latest = entry;
                }
                if (latest == null) call.empty(200);
                else call.json(200, latest);
            } else if (parts.length > 1) {
                call.unknown(false);
            } else if (call.method().equals("GET")) {
                call.json(200, ofDefinition);
            } else if (call.method().equals("POST")) {
                Map<String, Object> entry = received(call);
                entry.putIfAbsent("device", state.device.id.toString());
                UUID id = UUID.randomUUID();
                entry.put("id", id.toString());
                entry.put("definition", definition);
                entry.put("created", Instant.now().toString());
                entries.put(id, entry);
                call.json(200, Map.of("entry", id.toString()));
            } else {
                call.unknown(true);
            }
            return;
        }
        Map<String, Object> entry = entries.get(UUID.fromString(path.substring(ENTRIES.length() + 1)));
        if (entry == null) {
            call.empty(404);
            return;
        }
        switch (call.method()) {
            case "GET":
                call.json(200, entry);
                return;
            case "DELETE":
                entries.remove(UUID.fromString((String) entry.get("id")));
                call.empty(200);
                return;
            default:
                call.unknown(true);
        }
    }

    /** The JSON object sent, whole numbers as such. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> received(Call call) throws Exception {
        return (Map<String, Object>) whole(call.json());
    }

    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).longValue();
        if (value instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((key, item) -> map.put(key, whole(item)));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(whole(item));
            return list;
        }
        return value;
    }

    /** Oldest first. */
    private static List<Map<String, Object>> sorted(Iterable<Map<String, Object>> values) {
        List<Map<String, Object>> sorted = new ArrayList<>();
        values.forEach(sorted::add);
        sorted.sort(Comparator.comparing(value -> Instant.parse((String) value.get("created"))));
        return sorted;
    }
}
