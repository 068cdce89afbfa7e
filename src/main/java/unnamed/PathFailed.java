/*
 * Immutable recovery event holding the operation id, the path whose recovery failed and the error
 * raised. operationId() returns the id, and toString includes the error's own toString.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Recovery event: recovering the entity at path failed with error.
 */
public final class PathFailed extends RecoveryEvent {
    public final UUID operationId;
    public final Path path;
    public final Throwable error;

    public PathFailed(UUID operationId, Path path, Throwable error) {
        this.operationId = operationId;
        this.path = path;
        this.error = error;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "PathFailed(" + "operationId=" + operationId + ", " + "path=" + path + ", " + "error=" + error + ")";
    }
}
