package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Backup event: one more part of the entity at path processed.
 */
public final class SizeIncrementMessage extends OperationMessage {
    public final UUID operationId;
    public final Path path;

    public SizeIncrementMessage(UUID operationId, Path path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "SizeIncrementMessage(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
