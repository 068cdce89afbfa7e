package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.time.Duration;
import java.util.Map;
import java.util.UUID;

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

    /** The published states by operation id, as the resume of a backup reads them (backups.entries). */
    public LiveData<Map<UUID, BackupState>> getEntries() {
        return resultHandler;
    }

    /** Applies the backup events to the states, on the tracker's looper. */
    public BackupStateHandler handler;

    /**
     * A backup tracker whose handler runs on the given looper and keeps the states under the
     * context's files; the handler publishes the saved states once it has loaded them.
     */
    public BackupManager(Context context, Looper looper) {
        this(new MutableLiveData());
        this.handler = new BackupStateHandler(this, context, looper);
    }
}
