package unnamed;

/**
 * Throws for a missing expected value; callers follow the call with return only to satisfy the
 * compiler.
 */
public final class StateErrors {
    private StateErrors() {
    }

    /** A broken state: throws IllegalStateException. */
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
