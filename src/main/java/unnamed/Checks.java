package unnamed;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

/**
 * Equality and throws for failed checks; the callers follow each throw with return or throw null
 * only to satisfy the compiler.
 */
public final class Checks {
    private Checks() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement on a value: throws IllegalArgumentException with prefix + value. */
    public static void failWith(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A broken state: throws IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws UninitializedPropertyAccessException for the named late-initialised property. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
