package unnamed;

import java.nio.file.Path;

/**
 * Reports the failures of one backup run to its listener: a failed entity, or a failure of the
 * run itself.
 */
public final class StatusListener {
    public final BackupOperation operation;

    public StatusListener(BackupOperation operation) {
        this.operation = operation;
    }

    public void entityFailed(Path entity, Throwable reason) {
        operation.listener.record(new EntityFailed(operation.operationId, entity, reason));
    }

    public void failed(Throwable error) {
        operation.listener.record(new ErrorMessage(operation.operationId, error));
    }
}
