/*
 * Abstract random-access sorted list of longs; subclasses implement appending and capacity growth.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractLongList extends AbstractList2 implements RandomAccess, SortedList {
    public abstract void addLong(long value);

    public abstract void ensureCapacity(int capacity);
}
