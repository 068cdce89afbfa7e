/*
 * Navigation argument type for arrays of a Serializable element class. The constructor rejects
 * other element classes and resolves the matching array class. That class serves as the type name,
 * as the cast check on storing, and as the basis of equality and hashing. Values go in and out of
 * a Bundle as one serializable entry, and string defaults are refused.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public final class SerializableArrayType extends NavType {
    public final Class arrayType;
    public SerializableArrayType(Class valueType) {
        super(true);
        if (!Serializable.class.isAssignableFrom(valueType)) {
            ErrorUtil.failNotSerializable(
                    valueType, " does not implement Serializable.");
            throw null;
        }
        try {
            // An array class name is [L, then the element's binary name, then ;, e.g.
            // java.lang.String gives [Ljava.lang.String;.
            this.arrayType = Class.forName("[L" + valueType.getName() + ";");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public final Object getValue(Bundle bundle, String key) {
        bundle.getClass();
        return (Serializable[])bundle.get(key);
    }
    @Override
    public final String getTypeName() {
        return this.arrayType.getName();
    }
    @Override
    public final Object parseValue(String value) {
        value.getClass();
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }
    @Override
    public final void putValue(Bundle bundle, String key, Object value) {
        Serializable[] casted = (Serializable[])value;
        key.getClass();
        // Throws ClassCastException when the array's runtime type does not match, e.g. a plain
        // Serializable[] passed to a String array type.
        this.arrayType.cast(casted);
        bundle.putSerializable(key, casted);
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Only another instance of this exact class is equal, and only when it holds the same
        // array class.
        if (other == null || !SerializableArrayType.class.equals(other.getClass()))
            return false;
        return Objects2.areEqual(this.arrayType, ((SerializableArrayType)other).arrayType);
    }
    @Override
    public final int hashCode() {
        return this.arrayType.hashCode();
    }
}
