/*
 * Exposes DefaultsCompanion.INSTANCE as a constant shared by every implementer.
 */
package unnamed;

public interface Defaults {

    DefaultsCompanion DEFAULT_INSTANCE = DefaultsCompanion.INSTANCE;
}
