package unnamed;

import java.util.UUID;

/**
 * Recovery tracker message: forget the state of one operation.
 */
public final class ForgetOperation extends ControlMessage {
    public final UUID operationId;

    public ForgetOperation(UUID operationId) {
        this.operationId = operationId;
    }
}
