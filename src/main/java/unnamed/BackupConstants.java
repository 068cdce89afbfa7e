/*
 * Exposes a shared one-element list of backup paths, holding only "backup".
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class BackupConstants {
    public static final List BACKUP_PATHS;

    static {
        BACKUP_PATHS = CollectionsKt.listOf("backup");
    }
}
