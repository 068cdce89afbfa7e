/*
 * Backup event that links a newly started operation to the dataset definition it runs for.
 */
package unnamed;

import java.util.UUID;

/**
 * Backup event: operation started for a dataset definition (parentId).
 */
public final class CreateOperationMessage extends OperationMessage {
    public final UUID operationId;
    public final UUID parentId;

    public CreateOperationMessage(UUID operationId, UUID parentId) {
        this.operationId = operationId;
        this.parentId = parentId;
    }

    /**
     * Returns the operation's own id. The definition's id stays in parentId.
     */
    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "CreateOperationMessage(" + "operationId=" + operationId + ", " + "parentId=" + parentId + ")";
    }
}
