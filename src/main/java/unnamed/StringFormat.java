package unnamed;

/**
 * Builds messages that enclose a number.
 */
public final class StringFormat {
    private StringFormat() {
    }

    /** prefix + value + suffix. */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
