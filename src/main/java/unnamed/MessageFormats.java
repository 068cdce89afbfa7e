package unnamed;

/**
 * Builds messages that compare two numbers.
 */
public final class MessageFormats {
    private MessageFormats() {
    }

    /** prefix + first + separator + second, e.g. "endIndex < beginIndex: 1 < 2". */
    public static String rangeMessage(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
