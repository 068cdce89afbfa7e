/*
 * Singleton holder that also exposes one shared TypeCache, both created once at class
 * initialization.
 */
package unnamed;

public final class Defaults2 {

    public static final Defaults2 INSTANCE;

    static {
        INSTANCE = new Defaults2();
        DEFAULT_LIMIT = new TypeCache(15);
    }

    public static final TypeCache DEFAULT_LIMIT;

}
