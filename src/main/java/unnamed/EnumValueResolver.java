/*
 * Argument type that turns a string into a constant of a given enum class. It compares each
 * constant's name with the input through TextMatching.textEquals and returns the first one that
 * matches.
 */
package unnamed;

public final class EnumValueResolver extends ArgumentType {

    public final Class enumClass;

    public EnumValueResolver(Class enumClass) {
        super(0,enumClass);
        // Non-enum classes are rejected here through TypeErrors.raise, so parseValue can rely on
        // getEnumConstants not being null.
        if (enumClass.isEnum()){
            this.enumClass = enumClass;

        } else {
            TypeErrors.raise(enumClass, " is not an Enum type.");
            throw null;
        }
    }

    @Override
    public final String getName() {
        return enumClass.getName();
    }

    @Override
    public final Enum parseValue(String name) {
        name.getClass();
        Enum arg = null;
        // Constants are scanned in declaration order and the scan stops at the first match, so if
        // two names both match, the earlier one wins.
        for (Object v : enumClass.getEnumConstants()) {
            if (TextMatching.textEquals(((Enum)v).name(), name, true)) {
                arg = (Enum) v;
                break;
            }
        }
        Enum value = arg;
        if (value != null) {
            return value;
        }
        // When no constant matches, an IllegalArgumentException names the input and the enum
        // class.
        throw new IllegalArgumentException(StringUtils.startMessage("Enum value ", name, " not found for type ").append(enumClass.getName()).append('.').toString());
    }
}
