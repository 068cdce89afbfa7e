package unnamed;

/**
 * Identity is the address alone. lazyValue takes no part in equals, hashCode or toString.
 */
public final class Core extends CoreBase {
    public final CoreAddress address;
    public final LazyValue2 lazyValue;

    public Core(CoreAddress coreAddress) {
        this.address = coreAddress;
        this.lazyValue = new LazyValue2(new ValueFactory(28, this));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Core)) {
            return false;
        }
        Core that = (Core) obj;
        // hashCode uses only the address, so this comparison must agree with it.
        if (!r51.h(this.address, that.address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.address.hashCode();
    }

    @Override
    public final String toString() {
        return "Core(address=" + this.address + ')';
    }
}
