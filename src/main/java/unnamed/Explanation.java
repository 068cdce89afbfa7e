/*
 * Wraps a single non-null RuleOperation as a value: equality, hash and text all come from that one
 * field.
 */
package unnamed;

public final class Explanation {
    public final RuleOperation operation;

    public Explanation(final RuleOperation operation) {
        // Throws NullPointerException on a null operation, which lets hashCode call
        // operation.hashCode without a check.
        operation.getClass();
        this.operation = operation;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this != obj) {
            if (!(obj instanceof Explanation)) {
                return false;
            }
            return Objects2.areEqual(this.operation, ((Explanation) obj).operation);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.operation.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Explanation(");
        sb.append("operation=");
        sb.append(this.operation);
        sb.append(")");
        return sb.toString();
    }
}
