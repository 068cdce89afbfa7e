package unnamed;

public final class TypeProjection {

    /**
     * EMPTY has a null variance and a null type. hashCode maps both to 0, and equals compares them
     * without failing.
     */
    public static final TypeProjection EMPTY;

    public final ProjectionVariance variance;

    public final MetadataType type;

    public TypeProjection(ProjectionVariance variance, MetadataType type) {
        this.variance = variance;
        this.type = type;
    }

    public String toString() {
        return "KmTypeProjection(variance=" + this.variance + ", type=" + this.type + ")";
    }

    public int hashCode() {
        ProjectionVariance variance = this.variance;
        // Uses the usual multiplier of 31, with null counting as 0, so EMPTY hashes to 0.
        int result = (variance != null ? variance.hashCode() : 0) * 31;
        MetadataType type = this.type;
        return result + (type != null ? type.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypeProjection) {
                TypeProjection that = (TypeProjection) other;
                // The variance is compared with ==, so equal projections need the same variance
                // instance.
                if (this.variance == that.variance && Objects2.areEqual(this.type, that.type)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    static {
        EMPTY = new TypeProjection((ProjectionVariance) null, (MetadataType) null);
    }
}
