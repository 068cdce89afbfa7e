package unnamed;

import java.util.UUID;

/**
 * Backup event: the operation's metadata was pushed to the server.
 */
public final class MetadataPushedMessage extends OperationMessage {
    public final UUID operationId;

    public MetadataPushedMessage(UUID operationId) {
        this.operationId = operationId;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "MetadataPushedMessage(" + "operationId=" + operationId + ")";
    }
}
