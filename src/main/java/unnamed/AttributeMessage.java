/*
 * Carries one backup operation's event that an entity's metadata was collected; getOperationId
 * exposes the operation it belongs to and toString prints both fields.
 */
package unnamed;

import java.util.UUID;

/**
 * Backup event: entity collected with its metadata (file).
 */
public final class AttributeMessage extends OperationMessage {
    public final UUID operationId;
    public final FileEntry file;

    public AttributeMessage(UUID operationId, FileEntry file) {
        this.operationId = operationId;
        this.file = file;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "AttributeMessage(" + "operationId=" + operationId + ", " + "file=" + file + ")";
    }
}
