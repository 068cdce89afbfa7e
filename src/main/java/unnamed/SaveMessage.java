package unnamed;

/**
 * Backup tracker message: persist the current states.
 */
public final class SaveMessage extends BackupMessage {
    public static final SaveMessage INSTANCE = new SaveMessage();

    private SaveMessage() {
    }
}
