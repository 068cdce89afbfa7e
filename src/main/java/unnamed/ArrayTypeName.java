/*
 * Value object that names an array type by its element ClassId and its nesting depth. Two
 * instances are equal only when both the ClassId and the dimension count match, and hashCode mixes
 * the same two fields, so equal instances hash alike.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ArrayTypeName {
    public final ClassId type;
    public final int dimensions;

    public ArrayTypeName(ClassId type, int dimensions) {
        super();
        this.type = type;
        this.dimensions = dimensions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArrayTypeName) {
                ArrayTypeName arrayType = (ArrayTypeName) other;
                return this.type.equals(arrayType.type) && this.dimensions == arrayType.dimensions;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        // Folds in the depth as typeHash * 31 + dimensions, so the same element type at depth 1
        // and depth 2 gives different hashes.
        result = result * 31 + Integer.hashCode(this.dimensions);
        return result;
    }

    // Renders as the element type wrapped in one kotlin/Array<...> per dimension.
    @Override
    public final String toString() {
        // With dimensions 2 the text is two kotlin/Array< prefixes, the ClassId's own string form,
        // then two closing brackets. With dimensions 0 or less both loops are skipped and only the
        // ClassId text remains.
        String result;
        StringBuilder stringBuilder = new StringBuilder();
        int size = this.dimensions;

        for (int count = 0; count < size; ++count) {
            stringBuilder.append("kotlin/Array<");
        }

        stringBuilder.append(this.type);

        for (int count = 0; count < size; ++count) {
            stringBuilder.append(">");
        }

        result = stringBuilder.toString();
        return result;
    }
}
