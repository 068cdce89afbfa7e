package unnamed;

/**
 * Small helpers shared by value classes.
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** One hash step for an int value: (hash + value) * multiplier. */
    public static int hashCombineInt(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
