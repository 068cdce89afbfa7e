package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * File holding persisted operation states (operation id to state), written through a StateFormat
 * (BackupSerializationFormat for backups, RecoveryStateFormat for recoveries).
 */
public final class StateFileStore {
    public final Path path;
    public final StateFormat format;

    public StateFileStore(Path path, StateFormat format) {
        this.path = path;
        this.format = format;
    }

    /** The persisted states; none when nothing was saved yet. */
    public Map load() throws IOException {
        if (!Files.exists(path)) {
            return MapsKt.emptyMap();
        }
        return format.deserialize(Files.readAllBytes(path));
    }

    /** Replaces the persisted states (written to a temporary file, then moved over the old one). */
    public void persist(Map states) throws IOException {
        Files.createDirectories(path.getParent());
        Path temp = path.resolveSibling(path.getFileName() + ".tmp");
        Files.write(temp, format.serialize(states));
        Files.move(temp, path, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
