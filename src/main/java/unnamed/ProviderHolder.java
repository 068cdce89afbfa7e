/*
 * Immutable holder of one ValueProvider, set at construction.
 */
package unnamed;

public final class ProviderHolder {
    public final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
