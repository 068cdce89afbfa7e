/*
 * Event carrying the id of a failed operation and the Throwable it failed with. getOperationId
 * exposes that id to code handling any OperationMessage.
 */
package unnamed;

import java.util.UUID;

/**
 * Backup event: the operation failed with error.
 */
public final class ErrorMessage extends OperationMessage {
    public final UUID operationId;
    public final Throwable error;

    public ErrorMessage(UUID operationId, Throwable error) {
        this.operationId = operationId;
        this.error = error;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "ErrorMessage(" + "operationId=" + operationId + ", " + "error=" + error + ")";
    }
}
