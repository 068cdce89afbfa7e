package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Recovery event: the entity at path needed no restoring (it is already at its destination as it
 * was backed up), so none of its parts was processed; the recovery tracker keeps no count of it.
 */
public final class EntitySkippedEvent extends RecoveryEvent {
    public final UUID operationId;
    public final Path path;
    public final int processedParts;

    public EntitySkippedEvent(UUID operationId, Path path, int processedParts) {
        this.operationId = operationId;
        this.path = path;
        this.processedParts = processedParts;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }
}
