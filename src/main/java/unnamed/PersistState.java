/*
 * Value type wrapping one boolean, forceTransmit. Equality, hash code and string form all depend
 * on that flag alone, so two instances with the same flag are equal.
 */
package unnamed;

public final class PersistState {
    public final boolean forceTransmit;

    public PersistState(boolean forceTransmit) {
        this.forceTransmit = forceTransmit;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PersistState) && this.forceTransmit == ((PersistState) obj).forceTransmit;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.forceTransmit);
    }

    public final String toString() {
        return "PersistState(forceTransmit=" + this.forceTransmit + ")";
    }
}
