package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The error of a when with no matching branch.
 */
public final class WhenErrors {
    private WhenErrors() {
    }

    /** Throws NoWhenBranchMatchedException. */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
