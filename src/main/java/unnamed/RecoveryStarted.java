/*
 * Holds only the id of a recovery that has started. operationId() gives it to code handling any
 * RecoveryEvent, and toString renders RecoveryStarted(operationId=...).
 */
package unnamed;

import java.util.UUID;

/**
 * Recovery event: the operation started.
 */
public final class RecoveryStarted extends RecoveryEvent {
    public final UUID operationId;

    public RecoveryStarted(UUID operationId) {
        this.operationId = operationId;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "RecoveryStarted(" + "operationId=" + operationId + ")";
    }
}
