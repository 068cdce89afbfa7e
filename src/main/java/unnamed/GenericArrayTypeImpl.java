/*
 * Serializable GenericArrayType used with Gson's type utilities. It stores its component type in
 * canonical form so that arrays described through different Type implementations compare equal.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    @Override
    public Type getGenericComponentType() {
        return componentType;
    }

    public GenericArrayTypeImpl(Type ct) {
        // A null component type is rejected at once with NullPointerException.
        componentType = $Gson$Types.canonicalize(Objects.requireNonNull(ct));
    }

    @Override public boolean equals(Object o) {
        // Structural equality through $Gson$Types.equals, so any GenericArrayType with an equal
        // component type matches; hashCode uses the component hash to stay consistent with this.
        return o instanceof GenericArrayType && $Gson$Types.equals(this, (GenericArrayType) o);
    }
    @Override public int hashCode() { return componentType.hashCode(); }
    @Override public String toString() { return $Gson$Types.typeToString(componentType) + "[]"; }


}
