/*
 * Standard-kind registry entry pairing a class descriptor with a type descriptor and an options
 * map. The value holder is computed on first request and cached by a lazy holder in publication
 * mode.
 */
package unnamed;

import java.util.Map;

public final class LazyRegistryEntry implements Registry {
    public final TypeDescriptor descriptor;
    public final ClassDescriptor registry;
    public final Map options;
    public final LazyHolder lazyValue;

    public LazyRegistryEntry(ClassDescriptor classDescriptor, TypeDescriptor typeDescriptor, Map map) {
        // Null descriptors throw here; the options map is taken as given.
        classDescriptor.getClass();
        typeDescriptor.getClass();
        this.registry = classDescriptor;
        this.descriptor = typeDescriptor;
        this.options = map;
        this.lazyValue = CallbackBase.lazy(LazyMode.PUBLICATION, new LazyInitializer(5, this));
    }

    @Override // unnamed.Registry
    public final SchemaField getValueHolder() {
        // A null lazy result throws instead of being returned.
        Object value = this.lazyValue.getValue();
        value.getClass();
        return (SchemaField) value;
    }

    @Override // unnamed.Registry
    public final EntryKind getKind() {
        return EntryKind.STANDARD;
    }

    @Override // unnamed.Registry
    public final TypeDescriptor getSchema() {
        return this.descriptor;
    }

    @Override // unnamed.Registry
    public final Map getMap() {
        return this.options;
    }
}
