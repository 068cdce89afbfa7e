/*
 * Singleton empty source: get returns this same instance for any index, and iterator returns
 * EmptyIterator.INSTANCE.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements FilterSource, IterableMarker {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final FilterSource get(int i) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
