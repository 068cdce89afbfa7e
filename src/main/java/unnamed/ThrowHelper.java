package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for a missing value or an unmatched when; callers follow the call with return or throw
 * only to satisfy the compiler.
 */
public final class ThrowHelper {
    private ThrowHelper() {
    }

    /** Throws NullPointerException with the message. */
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A when with no matching branch: throws NoWhenBranchMatchedException. */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
