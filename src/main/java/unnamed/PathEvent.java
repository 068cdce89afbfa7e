package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Event naming an operation and a path of it; the path may be null.
 */
public final class PathEvent {
    public final UUID id;
    public final Path path;

    public PathEvent(UUID id, Path path) {
        this.id = id;
        this.path = path;
    }
}
