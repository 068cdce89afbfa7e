package unnamed;

/**
 * The trackers of the operations' states, as the operations list reads them: primary publishes
 * the backups' states and secondary the recoveries' states, each as a map by operation id;
 * tertiary is the server tracker (whether the servers the client talks to answer).
 */
public final class ScopeState {
    public final BackupManager primary;
    public final RecoveryTracker secondary;
    public final BoundHandler tertiary;

    public ScopeState(BackupManager primary, RecoveryTracker secondary, BoundHandler tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /** The backup tracker, as the resume of a backup reads it (trackers.backups). */
    public BackupManager getBackups() {
        return primary;
    }
}
