/*
 * Literal wrapper for one short. getValue returns it boxed, and equality and hashing look only at
 * the number.
 */
package unnamed;

public final class ShortValue extends LiteralValue {
    public final short value;

    public ShortValue(short value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortValue)) {
            return false;
        }
        ShortValue that = (ShortValue) other;
        // Two separate instances holding the same short are equal.
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // Short.hashCode equals the value widened to int, for example (short) -1 hashes to -1.
        return Short.hashCode(this.value);
    }
}
