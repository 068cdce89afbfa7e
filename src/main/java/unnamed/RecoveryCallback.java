package unnamed;

/**
 * Reports how one recovery run goes to the recovery tracker: started, completed or failed.
 */
public final class RecoveryCallback {
    public final RecoveryOperation operation;

    public RecoveryCallback(RecoveryOperation operation) {
        this.operation = operation;
    }

    public void started() {
        operation.context.trackers.events.record(new RecoveryStarted(operation.operationId));
    }

    public void completed() {
        operation.context.trackers.events.record(new RecoveryCompleted(operation.operationId));
    }

    public void failed(Throwable error) {
        operation.context.trackers.events.record(new RecoveryFailed(operation.operationId, error));
    }
}
