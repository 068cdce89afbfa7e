/*
 * A RecoveryEvent that carries the operation id and the collected TargetEntity, both set once in
 * the constructor; operationId returns the id and toString prints both fields in order.
 */
package unnamed;

import java.util.UUID;

/**
 * Recovery event: an entity was collected for recovery (target).
 */
public final class TargetCollected extends RecoveryEvent {
    public final UUID operationId;
    public final TargetEntity target;

    public TargetCollected(UUID operationId, TargetEntity target) {
        this.operationId = operationId;
        this.target = target;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "TargetCollected(" + "operationId=" + operationId + ", " + "target=" + target + ")";
    }
}
