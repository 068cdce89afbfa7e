/*
 * Gives Gson an EnumTypeAdapter for enum types and null for all other types, so other factories
 * can handle them.
 */
package unnamed;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(GsonInstance gson, TypeToken type) {
        Class clazz = type.rawType;
        if (Enum.class.isAssignableFrom(clazz) && clazz != Enum.class) {
            // An enum constant with its own body is a subclass for which isEnum is false, so its
            // enum superclass is used.
            if (!clazz.isEnum()) {
                clazz = clazz.getSuperclass();
            }

            return new EnumTypeAdapter(clazz);
        } else {
            return null;
        }
    }
}
