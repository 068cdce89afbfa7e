package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The error of a branch that can't be reached (a when over a closed set of cases).
 */
public final class Unreachable {
    private Unreachable() {
    }

    /** Throws NoWhenBranchMatchedException. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
