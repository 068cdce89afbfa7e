package unnamed;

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
}
