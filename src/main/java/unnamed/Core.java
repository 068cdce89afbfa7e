/*
 * Wraps a CoreAddress as a ServiceEndpoint and pairs it with a LazyValue built from an
 * EndpointKeyTask that is given this instance.
 */
package unnamed;

/**
 * Identity is the address alone. value takes no part in equals, hashCode or toString.
 */
public final class Core extends ServiceEndpoint {
    public final CoreAddress address;
    public final LazyValue value;

    public Core(CoreAddress coreAddress) {
        this.address = coreAddress;
        // address is assigned on the line above, so it is already set when this instance is handed
        // to the task inside the constructor.
        this.value = new LazyValue(new EndpointKeyTask(28, this));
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
        if (!Objects2.areEqual(this.address, that.address)) {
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
