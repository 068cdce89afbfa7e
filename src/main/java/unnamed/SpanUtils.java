package unnamed;

/**
 * Fills a format text with styled values.
 */
public final class SpanUtils {
    private SpanUtils() {
    }

    /** The number's text. */
    public static String fromInt(int value) {
        return String.valueOf(value);
    }

    /** See {@link TextUtils2#formatWithSpans}. */
    public static CharSequence applyArgs(String format, SpanArgument[] arguments) {
        return TextUtils2.formatWithSpans(format, arguments);
    }
}
