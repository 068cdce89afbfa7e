/*
 * Carries the id of the completed operation, and getOperationId exposes it to code that handles
 * any OperationMessage.
 */
package unnamed;

import java.util.UUID;

/**
 * Backup event: the operation completed.
 */
public final class FlushMessage extends OperationMessage {
    public final UUID operationId;

    public FlushMessage(UUID operationId) {
        this.operationId = operationId;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "FlushMessage(" + "operationId=" + operationId + ")";
    }
}
