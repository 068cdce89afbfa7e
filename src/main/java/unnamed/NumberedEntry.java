package unnamed;

/**
 * A value carrying its Integer number, the key MultiComparator kind 25 orders by.
 */
public final class NumberedEntry {
    public Object number;
}
