/*
 * An immutable recovery event saying the entity at a path finished processing under an operation;
 * operationId() exposes the id as RecoveryEvent requires.
 */
package unnamed;

import java.nio.file.Path;
import java.util.UUID;

/**
 * Recovery event: processing of the entity at path completed.
 */
public final class ProcessingCompleted extends RecoveryEvent {
    public final UUID operationId;
    public final Path path;

    public ProcessingCompleted(UUID operationId, Path path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID operationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "ProcessingCompleted(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
