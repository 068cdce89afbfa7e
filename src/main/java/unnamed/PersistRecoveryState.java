package unnamed;

/**
 * Recovery tracker message: persist the current states.
 */
public final class PersistRecoveryState extends ControlMessage {
    public static final PersistRecoveryState INSTANCE = new PersistRecoveryState();

    private PersistRecoveryState() {
    }
}
