/*
 * Wraps one PackageView in a final field behind the ConfigHolder and TypeConstructorRef
 * interfaces.
 */
package unnamed;

public final class ConfigWrapper implements ConfigHolder, TypeConstructorRef {

    public final PackageView config;

    public ConfigWrapper(PackageView config) {
        this.config = config;
    }
}
