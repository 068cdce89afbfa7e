package unnamed;

/**
 * Fills a format text with styled values.
 */
public final class SpanFormatter {
    private SpanFormatter() {
    }

    /** See {@link TextUtils2#formatWithSpans}. */
    public static CharSequence format(String format, SpanArgument[] arguments) {
        return TextUtils2.formatWithSpans(format, arguments);
    }
}
