package unnamed;

/**
 * Builds messages that enclose a value.
 */
public final class TextJoin {
    private TextJoin() {
    }

    /** prefix + value + suffix. */
    public static String join(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
