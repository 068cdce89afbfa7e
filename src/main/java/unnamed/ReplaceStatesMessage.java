package unnamed;

import java.util.UUID;

/**
 * Backup tracker message: forget the state of one operation.
 */
public final class ReplaceStatesMessage extends BackupMessage {
    public final UUID operationId;

    public ReplaceStatesMessage(UUID operationId) {
        this.operationId = operationId;
    }
}
