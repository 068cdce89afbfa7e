package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Small string helpers: message building, trimming and splitting.
 */
public final class Strings {
    private Strings() {
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + suffix. */
    public static String enclose(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to the builder and returns its text. */
    public static String append(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Splits the text at each occurrence of any of the delimiters (matched literally). */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
