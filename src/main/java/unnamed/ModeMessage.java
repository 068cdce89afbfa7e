/*
 * An immutable event saying the entity at path was handled in an operation, with its resulting
 * metadata. getOperationId lets callers group it with that operation's other events.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Backup event: entity at path processed, with its resulting metadata.
 */
public final class ModeMessage extends OperationMessage {
    public final UUID operationId;
    public final Path path;
    public final EntityMetadata mode;

    public ModeMessage(UUID operationId, Path path, EntityMetadata mode) {
        this.operationId = operationId;
        this.path = path;
        this.mode = mode;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "ModeMessage(" + "operationId=" + operationId + ", " + "path=" + path + ", " + "mode=" + mode + ")";
    }
}
