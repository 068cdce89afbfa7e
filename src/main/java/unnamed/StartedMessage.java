/*
 * Carries only the id of the operation it belongs to, which getOperationId exposes to code that
 * handles the OperationMessage base type.
 */
package unnamed;

import java.util.UUID;

/**
 * Backup event: the operation's metadata was collected.
 */
public final class StartedMessage extends OperationMessage {
    public final UUID operationId;

    public StartedMessage(UUID operationId) {
        this.operationId = operationId;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "StartedMessage(" + "operationId=" + operationId + ")";
    }
}
