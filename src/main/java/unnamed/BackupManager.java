package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.time.Duration;

/**
 * Backup tracker: its BackupStateHandler keeps the state of each backup operation and publishes
 * the states through resultHandler; a save follows SAVE_DELAY after a change, and states older
 * than EXPIRY are dropped.
 */
public final class BackupManager {
    public static final Duration SAVE_DELAY = Duration.ofSeconds(10);
    public static final Duration EXPIRY = Duration.ofDays(30);

    public final MutableLiveData resultHandler;

    public BackupManager(MutableLiveData resultHandler) {
        this.resultHandler = resultHandler;
    }
}
