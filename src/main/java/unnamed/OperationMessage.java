package unnamed;

import java.util.UUID;

/**
 * Event of one backup operation, sent to the backup tracker (BackupStateHandler).
 */
public abstract class OperationMessage {
    public abstract UUID getOperationId();
}
