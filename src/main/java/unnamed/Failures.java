package unnamed;

import java.io.IOException;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throws for failed checks and unexpected values; the callers follow each call with return or
 * throw null only to satisfy the compiler.
 */
public final class Failures {
    private Failures() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    /** A failed requirement: throws IllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed requirement on a value: throws IllegalArgumentException with prefix + value. */
    public static void fail(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    /** A failed requirement: throws IllegalArgumentException with the five parts joined. */
    public static void fail(String a, Object b, String c, Object d, String e) {
        throw new IllegalArgumentException(a + b + c + d + e);
    }

    /** A broken state on a value: throws IllegalStateException with prefix + value. */
    public static void failWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** A broken state: throws IllegalStateException. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A broken state on a value: throws IllegalStateException with prefix + value. */
    public static void illegalState(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** A broken state: throws IllegalStateException. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws RuntimeException. */
    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /** An unexpected value read from input: throws IOException (undeclared, as in Kotlin). */
    public static void unexpected(String message) {
        Failures.<RuntimeException>sneakyThrow(new IOException(message));
    }

    /** A when with no matching branch: throws NoWhenBranchMatchedException. */
    public static void noBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** The iterator's next element, which is a failure, for the caller to throw. */
    public static Throwable castNext(Iterator iterator) {
        return (Throwable) iterator.next();
    }
}
