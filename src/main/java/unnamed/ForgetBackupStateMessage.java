package unnamed;

import java.util.UUID;

/**
 * Backup tracker message: forget the state of one operation.
 */
public final class ForgetBackupStateMessage extends BackupMessage {
    public final UUID operationId;

    public ForgetBackupStateMessage(UUID operationId) {
        this.operationId = operationId;
    }
}
