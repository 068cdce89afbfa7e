/*
 * Provides the shared Boolean primitive type, named "Boolean" and built with
 * JoinTransform.BOOLEAN.
 */
package unnamed;

public final class BooleanType extends PrimitiveType {
    public static final BooleanType BOOLEAN = new BooleanType("Boolean", JoinTransform.BOOLEAN);

    public BooleanType(String name, Continuation2 continuation2) {
        super(name, continuation2);
    }
}
