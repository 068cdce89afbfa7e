package unnamed;

/**
 * String helpers for data-class style toString output.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
