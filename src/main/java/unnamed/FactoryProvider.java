/*
 * A Task whose execute result depends on kind: 0 wraps the source in a SourceWrapper, and any
 * other value returns source.create().
 */
package unnamed;

public final class FactoryProvider implements Task {
    public final int kind;
    public final ProviderSource source;

    public FactoryProvider(ProviderSource providerSource, int i) {
        this.kind = i;
        this.source = providerSource;
    }

    @Override
    public final Object execute() {
        int i = this.kind;
        ProviderSource providerSource = this.source;
        switch (i) {
            case 0:
                return new SourceWrapper(providerSource);
            default:
                return providerSource.create();
        }
    }
}
