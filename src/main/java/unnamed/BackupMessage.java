package unnamed;

/**
 * Control message of the backup tracker (BackupStateHandler): load, save or remove states.
 */
public abstract class BackupMessage {
}
