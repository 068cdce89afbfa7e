package unnamed;

import android.util.Log;

/**
 * Reports a broken expectation: most members throw the exception the check calls for (so callers
 * follow them with return or throw null only to satisfy the compiler); log and logWarning only
 * write a warning to the log and return.
 */
public final class Logger {
    private static final String TAG = "stasis";

    private Logger() {
    }

    /** Writes the message to the log as a warning; the caller carries on. */
    public static void log(String message) {
        Log.w(TAG, message);
    }

    /** Writes the message to the log as a warning; the caller carries on. */
    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    /** An invalid value: throws IllegalArgumentException. */
    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement on a value: throws IllegalArgumentException with prefix + value. */
    public static void failWithValue(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    /** A broken state: throws IllegalStateException. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** A broken state: throws IllegalStateException. */
    public static void failWith(String message) {
        throw new IllegalStateException(message);
    }

    /** A broken state: throws IllegalStateException. */
    public static void fatal(String message) {
        throw new IllegalStateException(message);
    }

    /** A state that can't occur: throws IllegalStateException. */
    public static void failUnexpected() {
        throw new IllegalStateException("Unexpected state");
    }
}
