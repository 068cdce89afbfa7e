/*
 * Holds one shared PrimitiveJvmType constant for each of eight JVM primitive kinds, from boolean
 * to double, and formats instances through JvmTypeStrings.describe.
 */
package unnamed;

public abstract class PrimitiveClassNames {
    public static final PrimitiveJvmType BOOLEAN_TYPE = new PrimitiveJvmType(JvmPrimitiveKind.BOOLEAN);
    public static final PrimitiveJvmType CHAR_TYPE = new PrimitiveJvmType(JvmPrimitiveKind.CHAR);
    public static final PrimitiveJvmType BYTE_TYPE = new PrimitiveJvmType(JvmPrimitiveKind.BYTE);
    public static final PrimitiveJvmType SHORT_TYPE = new PrimitiveJvmType(JvmPrimitiveKind.SHORT);
    public static final PrimitiveJvmType INT_TYPE = new PrimitiveJvmType(JvmPrimitiveKind.INT);
    public static final PrimitiveJvmType FLOAT_TYPE = new PrimitiveJvmType(JvmPrimitiveKind.FLOAT);
    public static final PrimitiveJvmType LONG_TYPE = new PrimitiveJvmType(JvmPrimitiveKind.LONG);
    public static final PrimitiveJvmType DOUBLE_TYPE = new PrimitiveJvmType(JvmPrimitiveKind.DOUBLE);

    @Override
    public final String toString() {
        return JvmTypeStrings.describe(this);
    }
}
