/*
 * Immutable recovery event carrying the operation id, which operationId() returns, and the path
 * whose metadata was applied; toString prints both in constructor order.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Recovery event: the entity at path was restored (metadata applied).
 */
public final class PathRestored extends RecoveryEvent {
    public final UUID operationId;
    public final Path path;

    public PathRestored(UUID operationId, Path path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "PathRestored(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
