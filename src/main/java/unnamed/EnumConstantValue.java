/*
 * Value node that carries an enum constant alongside the value descriptor given to the ValueNode
 * base class.
 */
package unnamed;

public final class EnumConstantValue extends ValueNode {

    public final Enum constant;

    public EnumConstantValue(ValueDescriptor value, Enum constant) {
        super(value);
        this.constant = constant;
    }
}
