/*
 * Immutable event tying a discovered path to the operation it belongs to, whose id is exposed
 * through OperationMessage.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Backup event: entity discovered at path.
 */
public final class FileMessage extends OperationMessage {
    public final UUID operationId;
    public final Path path;

    public FileMessage(UUID operationId, Path path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "FileMessage(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
