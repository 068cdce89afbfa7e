/*
 * Iterates in one of two ways: mode 0 drops the first count elements of a ViewSpec sequence and
 * yields the rest, and mode 1 pairs each element of a wrapped iterator with its zero-based index.
 * Neither mode supports remove.
 */
package unnamed;

import java.util.Iterator;

public final class ViewIterator implements Iterator, IteratorMarker {
    public final Iterator source;
    /**
     * Elements still to drop in mode 0; in mode 1 the next index, starting at 0.
     */
    public int remaining;
    public final int mode;

    public ViewIterator(ViewSpec viewSpec) {
        this.mode = 0;
        this.source = viewSpec.sequence.iterator();
        this.remaining = viewSpec.count;
    }

    public ViewIterator(Iterator it) {
        this.mode = 1;
        it.getClass();
        this.source = it;
    }

    @Override
    public final boolean hasNext() {
        // Dropping is lazy and runs on the first hasNext or next; with count 2 over a, b, c the
        // only element returned is c, and a shorter sequence ends empty.
        switch (this.mode) {
            case 0:
                // Skip the elements that are still to be dropped.
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
                return this.source.hasNext();
            default:
                return this.source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.remaining > 0 && this.source.hasNext()) {
                    this.source.next();
                    this.remaining--;
                }
                return this.source.next();
            default: {
                int i = remaining;
                remaining = i + 1;
                // The index turns negative after Integer.MAX_VALUE elements, which goes to
                // throwIndexOverflow; otherwise a, b yield (0, a) then (1, b).
                if (i < 0) {
                    CollectionsKt3.throwIndexOverflow();
                    throw null;
                } else {
                    return new IndexedItem(i, source.next());
                }
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
