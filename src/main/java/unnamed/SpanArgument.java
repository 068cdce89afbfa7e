package unnamed;

/**
 * A placeholder of a format text (e.g. "%1$s"), the text to put in its place and the span (e.g. a
 * StyleSpan) to style that text with.
 */
public final class SpanArgument {
    public final String placeholder;
    public final String value;
    public final Object span;

    public SpanArgument(String placeholder, String value, Object span) {
        this.placeholder = placeholder;
        this.value = value;
        this.span = span;
    }
}
