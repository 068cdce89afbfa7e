/*
 * An immutable recovery event saying processing of the entity at a path began under an operation,
 * with the number of parts expected.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Recovery event: processing of the entity at path started, with expectedParts parts to recover.
 */
public final class ProcessingStarted extends RecoveryEvent {
    public final UUID operationId;
    public final Path path;
    /**
     * Stored as given; nothing here checks it for zero or negative counts.
     */
    public final int expectedParts;

    public ProcessingStarted(UUID operationId, Path path, int expectedParts) {
        this.operationId = operationId;
        this.path = path;
        this.expectedParts = expectedParts;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "ProcessingStarted(" + "operationId=" + operationId + ", " + "path=" + path + ", " + "expectedParts=" + expectedParts + ")";
    }
}
