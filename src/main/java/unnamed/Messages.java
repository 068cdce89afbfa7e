package unnamed;

/**
 * Builds error messages that end with a value.
 */
public final class Messages {
    private Messages() {
    }

    /** prefix followed by value, e.g. ("x", "Received: ") gives "Received: x". */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
