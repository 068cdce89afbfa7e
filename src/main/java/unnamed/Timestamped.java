package unnamed;

import java.time.Instant;

import stasis.client_android.lib.ops.Operation;

/**
 * State of one operation (backup or recovery) as the operations screens and the home screen read
 * it: its type, when it started and completed (null while running), and its progress.
 */
public interface Timestamped {
    Operation.Type getOperationType();

    Instant getStarted();

    Instant getCompleted();

    Operation.Progress getProgress();
}
