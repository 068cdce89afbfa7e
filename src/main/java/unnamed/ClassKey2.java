/*
 * Annotation argument that wraps a single string. Equality and hashing are based only on that
 * string, and its text form is "KClassValue(...)".
 */
package unnamed;

public final class ClassKey2 extends AnnotationArgument {

    public final String value;

    public ClassKey2(String value) {
        super();
        // The getClass call rejects a null value with NullPointerException.
        value.getClass();
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClassKey2)) {
            return false;
        } else {
            ClassKey2 that = (ClassKey2) other;

            return Objects2.areEqual(this.value, that.value);
        }
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder prefixed = builder.append("KClassValue(");
        String value = this.value;
        // For example, the value "a.B" produces "KClassValue(a.B)".
        prefixed.append(value).append(')');
        return builder.toString();
    }
}
