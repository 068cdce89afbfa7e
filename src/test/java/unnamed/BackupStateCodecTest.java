/*
 * Serializes a map holding one backup state, keyed by its operation id, with BackupStateCodec and
 * checks that deserializing gives an equal map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;

/** Backup states kept across restarts read back as they were written, definition included. */
public class BackupStateCodecTest {
    @Test
    public void statesReadBackAsWritten() {
        Path file = Paths.get("/data/docs/a.txt");
        Path broken = Paths.get("/data/docs/b.txt");
        // One collected file with a Counter, one failed file with its reason, and empty maps
        // elsewhere.
        BackupEntities entities = new BackupEntities(Set.of(file, broken), List.of("/data/other"), Set.of(file), Set.of(),
                Map.of(), Map.of(file, new Counter(3, 1)), Map.of(), Map.of(broken, "permission denied"));
        UUID operation = UUID.randomUUID();
        // Two of the optional fields are null and one failure message is kept, so nulls and lists
        // must round-trip too.
        BackupState state = new BackupState(operation, UUID.randomUUID(), Instant.ofEpochMilli(1000), entities,
                Instant.ofEpochMilli(2000), null, List.of("push failed"), null);

        Map read = BackupStateCodec.INSTANCE.deserialize(BackupStateCodec.INSTANCE.serialize(Map.of(operation, state)));

        // Whole-map equality covers the key, every nested collection and both instants.
        assertEquals(Map.of(operation, state), read);
    }
}
