package unnamed;

import java.util.List;

public abstract class BackupConstants {
    public static final List BACKUP_PATHS;

    static {
        // Holds the single path entry "backup".
        BACKUP_PATHS = ItemMapper.listOf("backup");
    }
}
