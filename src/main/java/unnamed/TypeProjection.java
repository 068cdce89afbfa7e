/*
 * Pairs a Kotlin metadata variance with a type. Equality and hashing are value-based, and the text
 * form is "KmTypeProjection(...)". EMPTY holds null in both parts.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.km.KmType;
import kotlin.reflect.jvm.internal.impl.km.KmVariance;

public final class TypeProjection {

    public static final TypeProjection EMPTY;

    public final KmVariance variance;

    public final KmType type;

    public TypeProjection(KmVariance variance, KmType type) {
        this.variance = variance;
        this.type = type;
    }

    public String toString() {
        return "KmTypeProjection(variance=" + this.variance + ", type=" + this.type + ")";
    }

    public int hashCode() {
        KmVariance variance = this.variance;
        // Null parts count as 0. For example, a variance hash of 3 and a type hash of 4 give 3 *
        // 31 + 4 = 97, and EMPTY hashes to 0.
        int result = (variance != null ? variance.hashCode() : 0) * 31;
        KmType type = this.type;
        return result + (type != null ? type.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypeProjection) {
                TypeProjection that = (TypeProjection) other;
                // The variance is compared by reference, and the type is compared through
                // Objects2.areEqual.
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
        // EMPTY prints as "KmTypeProjection(variance=null, type=null)".
        EMPTY = new TypeProjection((KmVariance) null, (KmType) null);
    }
}
