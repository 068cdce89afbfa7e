package unnamed;

import java.util.UUID;

/**
 * Event of one recovery operation, sent to the recovery tracker (RecoveryHandler).
 */
public abstract class RecoveryEvent {
    public abstract UUID operationId();
}
