package unnamed;

/**
 * Backup tracker message: load the persisted states.
 */
public final class InitializeMessage extends BackupMessage {
    public static final InitializeMessage INSTANCE = new InitializeMessage();

    private InitializeMessage() {
    }
}
