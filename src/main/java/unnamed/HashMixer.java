package unnamed;

import java.util.Objects;

/**
 * Hash-code steps of the protocol-buffer messages: (hash + hash of value) * multiplier.
 */
public final class HashMixer {
    private HashMixer() {
    }

    /** One step for an object (null counts 0). */
    public static int mixString(Object value, int hash, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** One step for an int. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** One step for a long. */
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
