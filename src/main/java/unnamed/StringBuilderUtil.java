package unnamed;

import java.util.Objects;

/**
 * Builds toString texts and hash codes of value classes.
 */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + suffix, for a number given first. */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Appends value and suffix to the builder and returns its text. */
    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** One hash step: (hash + hash of value, 0 for null) * multiplier. */
    public static int hashObject(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
