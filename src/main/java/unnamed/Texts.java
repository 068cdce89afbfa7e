package unnamed;

/**
 * Builds messages that enclose a value.
 */
public final class Texts {
    private Texts() {
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
