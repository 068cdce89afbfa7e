package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Backup event: entity at path examined.
 */
public final class DirectoryMessage extends OperationMessage {
    public final UUID operationId;
    public final Path path;

    public DirectoryMessage(UUID operationId, Path path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "DirectoryMessage(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
