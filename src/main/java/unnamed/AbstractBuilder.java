package unnamed;

/**
 * Base for message builders; each new builder starts with the empty unknown-field set.
 */
public abstract class AbstractBuilder implements Cloneable, MessageLiteOrBuilder {
    public UnknownFieldSet defaultInstance;

    public AbstractBuilder() {
        this.defaultInstance = UnknownFieldSet.EMPTY;
    }

    public abstract AbstractBuilder mergeFrom(final Message other);

    public abstract MessageLite build();

    public abstract AbstractBuilder parsePartialFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry
    );
}
