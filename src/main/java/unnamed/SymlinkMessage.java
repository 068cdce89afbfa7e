/*
 * An OperationMessage that carries an operation id and a path, both set once in the constructor;
 * getOperationId returns the id and toString prints both fields in declaration order.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Backup event: entity at path skipped (unchanged).
 */
public final class SymlinkMessage extends OperationMessage {
    public final UUID operationId;
    public final Path path;

    public SymlinkMessage(UUID operationId, Path path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "SymlinkMessage(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
