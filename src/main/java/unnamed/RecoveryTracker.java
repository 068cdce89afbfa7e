package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.time.Duration;

/**
 * Recovery tracker: its RecoveryHandler keeps the state of each recovery operation and publishes
 * the states through results; a persist follows persistDelay after a change, and states older
 * than retention are dropped.
 */
public final class RecoveryTracker {
    public static final Duration persistDelay = Duration.ofSeconds(10);
    public static final Duration retention = Duration.ofDays(30);

    public final MutableLiveData results;

    public RecoveryTracker(MutableLiveData results) {
        this.results = results;
    }

    /** Applies the recovery events to the states, on the tracker's looper. */
    public RecoveryHandler handler;

    /**
     * A recovery tracker whose handler runs on the given looper and keeps the states under the
     * context's files; the handler publishes the saved states once it has loaded them.
     */
    public RecoveryTracker(Context context, Looper looper) {
        this(new MutableLiveData());
        this.handler = new RecoveryHandler(this, context, looper);
    }
}
