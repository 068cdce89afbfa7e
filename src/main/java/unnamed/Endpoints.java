/*
 * Immutable holder for three endpoint objects, whose equality, hash and text form use every field
 * in the order api, core, discovery. Its constructor also builds a LazyValue over a
 * SwitchingSupplier2 bound to this instance.
 */
package unnamed;

/**
 * Holds the api, core and discovery endpoints.
 */
public final class Endpoints {
    public final ApiResource api;
    public final Core core;
    public final DiscoveryResource discovery;

    public Endpoints(ApiResource api, Core core, DiscoveryResource discovery) {
        super();
        this.api = api;
        this.core = core;
        this.discovery = discovery;
        // the lazy value is created but not kept
        SwitchingSupplier2 allSupplier = new SwitchingSupplier2(0, this);
        new LazyValue(allSupplier);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be an Endpoints whose
        // three fields are each equal, and this instance's fields are dereferenced, so they must
        // be non-null.
        if (this != other) {
            if (other instanceof Endpoints) {
                Endpoints that = (Endpoints) other;
                if (this.api.equals(that.api) && this.core.equals(that.core) && this.discovery.equals(that.discovery)) {
                } else return false;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes with factor 31, so field hashes 1, 2 and 3 give (1*31+2)*31+3 =
        // 1026.
        int result = this.api.hashCode();
        result = result * 31 + this.core.hashCode();
        result = result * 31 + this.discovery.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Endpoints(");
        sb.append("api=").append(this.api).append(", ");
        sb.append("core=").append(this.core).append(", ");
        sb.append("discovery=").append(this.discovery).append(")");
        return sb.toString();
    }
}
