package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Backup event: processing of the entity at path started, with index parts expected.
 */
public final class SizeMessage extends OperationMessage {
    public final UUID operationId;
    public final Path path;
    public final int index;

    public SizeMessage(UUID operationId, Path path, int index) {
        this.operationId = operationId;
        this.path = path;
        this.index = index;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "SizeMessage(" + "operationId=" + operationId + ", " + "path=" + path + ", " + "index=" + index + ")";
    }
}
