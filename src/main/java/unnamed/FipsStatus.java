package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.util.Objects;

/**
 * Whether an algorithm may be used under Tink's FIPS setting, plus message and hash-code helpers of
 * value classes.
 */
public final class FipsStatus {
    /** Compatibility kind: the algorithm is not FIPS approved. */
    public static final int ALGORITHM_NOT_FIPS = 1;
    /** Compatibility kind: the algorithm is FIPS approved when BoringCrypto is available. */
    public static final int ALGORITHM_REQUIRES_BORINGCRYPTO = 2;

    private FipsStatus() {
    }

    /** True when an algorithm of the given compatibility kind may be used now. */
    public static boolean isCompatible(int kind) {
        return (kind == ALGORITHM_REQUIRES_BORINGCRYPTO
                ? TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO
                : TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS).isCompatible();
    }

    /** Appends the class name to the builder and returns its text. */
    public static String appendClassName(Class type, StringBuilder builder) {
        builder.append(type.getName());
        return builder.toString();
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + suffix. */
    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** One hash step: (hash + value) * multiplier. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** One hash step: (hash + hash of value, 0 for null) * multiplier. */
    public static int hashStep(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** One hash step: (hash + hash of value, 0 for null) * multiplier. */
    public static int mixStringHash(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** One hash step: (hash + hash of value, 0 for null) * multiplier. */
    public static int hashList(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** One hash step: (hash + hash of value, 0 for null) * multiplier. */
    public static int hashMap(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
