package unnamed;

import java.util.List;
import java.util.UUID;

/**
 * Backup event: specification processed; path holds the rules that matched no entity.
 */
public final class RootMessage extends OperationMessage {
    public final UUID operationId;
    public final List path;

    public RootMessage(UUID operationId, List path) {
        this.operationId = operationId;
        this.path = path;
    }

    @Override
    public UUID getOperationId() {
        return operationId;
    }

    @Override
    public String toString() {
        return "RootMessage(" + "operationId=" + operationId + ", " + "path=" + path + ")";
    }
}
