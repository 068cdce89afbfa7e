package unnamed;

import java.util.Objects;

/**
 * Null-safe equality.
 */
public final class Equality {
    private Equality() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
