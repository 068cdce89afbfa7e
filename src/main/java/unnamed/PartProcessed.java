package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Recovery event: one more part of the entity at path was recovered.
 */
public final class PartProcessed extends RecoveryEvent {
    public final UUID operationId;
    public final Path path;

    public PartProcessed(UUID operationId, Path path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "PartProcessed(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
