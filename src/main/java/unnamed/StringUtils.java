package unnamed;

import java.util.Objects;

/**
 * Builds toString texts and hash codes of value classes.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** One hash step: (hash + hash of value, 0 for null) * multiplier. */
    public static int mixHash(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** One hash step for a long: (hash + Long.hashCode(value)) * multiplier. */
    public static int mixLongHash(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Appends value and suffix to the builder and returns its text. */
    public static String wrap(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
