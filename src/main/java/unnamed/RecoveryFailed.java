/*
 * Carries the id of the failed recovery operation and the Throwable it failed with. toString
 * embeds the error's own toString, so the failure's text appears in the rendered event.
 */
package unnamed;

import java.util.UUID;

/**
 * Recovery event: the operation failed with error.
 */
public final class RecoveryFailed extends RecoveryEvent {
    public final UUID operationId;
    public final Throwable error;

    public RecoveryFailed(UUID operationId, Throwable error) {
        this.operationId = operationId;
        this.error = error;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "RecoveryFailed(" + "operationId=" + operationId + ", " + "error=" + error + ")";
    }
}
