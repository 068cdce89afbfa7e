package unnamed;

/**
 * Throws for a failed requirement; callers follow the call with return or throw only to satisfy
 * the compiler.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    /** Throws IllegalArgumentException with the four parts joined. */
    public static void failConcat(String a, Object b, String c, Object d) {
        throw new IllegalArgumentException(a + b + c + d);
    }

    /** Throws IllegalArgumentException with prefix + name. */
    public static void failWithName(Object name, String prefix) {
        throw new IllegalArgumentException(prefix + name);
    }
}
