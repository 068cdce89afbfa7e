/*
 * Static helpers that each build one exception from a message or parts and throw it, so none
 * returns normally. concat joins parts into messages. sneakyThrow lets a checked
 * GeneralSecurityException leave a method that declares no throws clause.
 */
package unnamed;

import java.security.GeneralSecurityException;
import kotlin.NoWhenBranchMatchedException;

/**
 * Shared throw helpers: each method builds its exception from the given parts and throws it, so
 * the callers keep a single call where the exception is raised.
 */
public final class ExceptionThrower {
    private ExceptionThrower() {
    }

    private static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // append(Object) writes a null part as "null", and an empty parts array gives an empty
        // message.
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    public static void fail(Object... parts) {
        throw new IllegalStateException(concat(parts));
    }

    public static void throwGeneralSecurity(String message) {
        ExceptionThrower.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwIllegalArgumentConcat(Object... parts) {
        throw new IllegalArgumentException(concat(parts));
    }

    /**
     * The int is joined by string concatenation, e.g. prefix "size: " and 3 give "size: 3".
     */
    public static void throwIllegalArgumentWithInt(int value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwIllegalArgumentWithValue(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwUnsupportedWithMessage(String message) {
        throw new UnsupportedOperationException(message);
    }
}
