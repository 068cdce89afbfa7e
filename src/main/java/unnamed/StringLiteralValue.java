/*
 * A constant for strings whose type is the module's built-in String type and whose text form wraps
 * the value in double quotes, so abc prints as "abc".
 */
package unnamed;

public final class StringLiteralValue extends ConstantValueBase {

    public StringLiteralValue(final Object value) {
        super(value);
    }

    @Override
    public final KotlinTypeRef getType(final ModuleInfo module) {
        // A null module fails here with NullPointerException.
        module.getClass();

        return module.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendCharAndToString(new StringBuilder("\""), (String) value, '"');
    }
}
