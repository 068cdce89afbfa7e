package unnamed;

/**
 * Throws for a failed argument or state check; the callers follow each call with return or throw
 * null only to satisfy the compiler.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A broken state: throws IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
