/*
 * Immutable recovery event carrying the operation id, which operationId() returns, and the
 * examined path; toString prints both fields.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Recovery event: the entity at path was examined.
 */
public final class PathExamined extends RecoveryEvent {
    public final UUID operationId;
    public final Path path;

    public PathExamined(UUID operationId, Path path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "PathExamined(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
