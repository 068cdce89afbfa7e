package unnamed;

/**
 * Throws for an operation called in the wrong state; callers follow the call with return only to
 * satisfy the compiler.
 */
public final class StateChecks {
    private StateChecks() {
    }

    /** A broken state: throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
