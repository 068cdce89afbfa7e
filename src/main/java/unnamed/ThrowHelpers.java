package unnamed;

/**
 * Throws for failed checks; callers follow the call with return only to satisfy the compiler.
 */
public final class ThrowHelpers {
    private ThrowHelpers() {
    }

    /** A broken state: throws IllegalStateException. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /** A missing required value: throws IllegalArgumentException. */
    public static void failMissing(String message) {
        throw new IllegalArgumentException(message);
    }
}
