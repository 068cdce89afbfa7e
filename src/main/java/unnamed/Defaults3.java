/*
 * Holds a single shared DefaultValues instance, built once at class initialization.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultValues DEFAULTS;

    static {
        DEFAULTS = new DefaultValues();
    }
}
