/*
 * Holds a method reference together with an argument array; both fields are public, mutable and
 * start out null.
 */
package unnamed;

public final class ArgumentHolder {
    public MethodRef method;
    public Object[] args;
    public ArgumentHolder() {
    }
}
