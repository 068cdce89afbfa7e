/*
 * Reflection GenericArrayType holding only a component type; equality accepts any GenericArrayType
 * implementation with an equal component, and the type name appends "[]" to the rendered
 * component, so a component rendered as T gives T[].
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl2 implements GenericArrayType, Type {
    public final Type componentType;

    public GenericArrayTypeImpl2(Type paramType) {
        componentType = paramType;
    }

    public boolean equals(Object paramObject) {
        return (paramObject instanceof GenericArrayType)
                && (Objects2.areEqual(componentType, ((GenericArrayType) paramObject)
                        .getGenericComponentType()));
    }

    public Type getGenericComponentType() {
        return componentType;
    }

    public String getTypeName() {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(Conversions.typeToString(componentType));
        localStringBuilder.append("[]");
        return localStringBuilder.toString();
    }

    public int hashCode() {
        // Uses only the component's hash, consistent with equals comparing only the component.
        return componentType.hashCode();
    }

    public String toString() {
        return getTypeName();
    }
}
