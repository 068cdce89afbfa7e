/*
 * Mutable set whose elements are the keys of an ArrayHolder. Every query and change is forwarded
 * to that holder, so the set and the holder share one state. Bulk operations call checkIsMutable
 * first and then use the inherited implementation, while remove looks up the key's index and
 * removes by that index.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class EmptyAwareSet extends BaseMutableSet implements Serializable {
    public final ArrayHolder backingMap;

    /**
     * Shared instance built on ArrayHolder.EMPTY, so every user of EMPTY sees the same holder.
     */
    public static final EmptyAwareSet EMPTY = new EmptyAwareSet(ArrayHolder.EMPTY);

    public EmptyAwareSet() {
        super(0);
        this.backingMap = new ArrayHolder();
    }

    public EmptyAwareSet(ArrayHolder backingMap) {
        super(0);
        backingMap.getClass();
        this.backingMap = backingMap;
    }

    @Override
    public final boolean add(Object it) {
        // A non-negative result from addKey yields true; a negative one yields false.
        return this.backingMap.addKey(it) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        // The holder is checked before the inherited bulk logic runs, so the check happens even
        // when the collection is empty.
        this.backingMap.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.backingMap.containsKey(element);
    }

    @Override
    public final int getSize() {
        return this.backingMap.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        ArrayHolder map = this.backingMap;
        map.getClass();
        return new ArrayIterator(map, 1);
    }

    @Override
    public final boolean remove(Object element) {
        ArrayHolder map = this.backingMap;
        map.checkIsMutable();
        int index = map.findKey(element);
        // A negative index from findKey means the element is absent, so nothing changes and false
        // is returned.
        if (index < 0) {
            return false;
        }
        map.removeKeyAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.backingMap.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.backingMap.checkIsMutable();
        return super.retainAll(collection);
    }
}
