package unnamed;

import java.security.GeneralSecurityException;

/**
 * Throws for failed checks; the callers follow each call with return or throw null only to satisfy
 * the compiler.
 */
public final class Errors {
    private Errors() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A rejected key or parameter: throws GeneralSecurityException (undeclared, as in Kotlin). */
    public static void throwSecurity(String message) {
        Errors.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    /** Throws IllegalStateException with prefix + the already added value. */
    public static void throwAlreadyAdded(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
