/*
 * List of exactly one item: get matches only the stored index, put throws IllegalStateException,
 * count reports one, and iteration goes through SingletonIterator.
 */
package unnamed;

import java.util.Iterator;

// Holds one item at a fixed index; every other index is empty.
public final class SingleItemList extends ItemList {
    public final Item value;
    public final int index;

    public SingleItemList(int index, Item value) {
        this.value = value;
        this.index = index;
    }

    @Override public final Object get(int index) {
        if (index == this.index)
            return value;
        // Any other index, negative included, yields null rather than throwing.
        return null;
    }

    @Override public final void put(int index, Item replacement) {
        throw new IllegalStateException();
    }

    @Override public final Iterator iterator() {
        return new SingletonIterator(2, this);
    }

    @Override
    public final int count() {
        return 1;
    }
}
