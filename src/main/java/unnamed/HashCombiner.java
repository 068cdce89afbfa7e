package unnamed;

import java.util.Objects;

/**
 * Hash-code steps of the protocol-buffer messages: (hash + hash of value) * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    /** One step for an object (null counts 0). */
    public static int mixString(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** One step for a map (null counts 0). */
    public static int mixMap(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
