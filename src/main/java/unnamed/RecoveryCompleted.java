/*
 * Holds only the operation id of a recovery that completed. operationId() gives it to code
 * handling any RecoveryEvent, and toString renders it as RecoveryCompleted(operationId=...).
 */
package unnamed;

import java.util.UUID;

/**
 * Recovery event: the operation completed.
 */
public final class RecoveryCompleted extends RecoveryEvent {
    public final UUID operationId;

    public RecoveryCompleted(UUID operationId) {
        this.operationId = operationId;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "RecoveryCompleted(" + "operationId=" + operationId + ")";
    }
}
