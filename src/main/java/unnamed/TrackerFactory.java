package unnamed;

import android.app.Application;
import android.os.HandlerThread;

import java.util.Objects;

/**
 * Creates the app's trackers: the backup, recovery and server trackers, whose work runs on one
 * background "DefaultTracker" thread. (Moved out of the merged Utilities.)
 */
public final class TrackerFactory {
    private TrackerFactory() {
    }

    /**
     * All three sources share the looper of one background HandlerThread.
     */
    public static ScopeState createTracker(Application application) {
        DiskCacheFactory instance = DiskCacheFactory.INSTANCE;
        HandlerThread thread = new HandlerThread(
                "DefaultTracker",
                10
        );

        // getLooper returns null until the thread has started, so start() must come first.
        thread.start();
        return new ScopeState(
                new BackupManager(
                        Objects.requireNonNull(application.getApplicationContext()),
                        Objects.requireNonNull(thread.getLooper())
                ),
                new RecoveryTracker(
                        Objects.requireNonNull(application.getApplicationContext()),
                        Objects.requireNonNull(thread.getLooper())
                ),
                new BoundHandler(
                        Objects.requireNonNull(thread.getLooper())
                )
        );
    }
}
