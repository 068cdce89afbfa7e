package unnamed;

/**
 * A type argument list carrying its position, the key MultiComparator's default kind orders by.
 */
public final class TypeArgumentArray {
    public int index;
}
