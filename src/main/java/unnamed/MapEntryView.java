/*
 * Presents one slot of an ArrayHolder's parallel keys and values arrays as a Map.Entry, reading
 * and writing straight through to those arrays. It records the holder's modCount when created, and
 * every key or value access throws ConcurrentModificationException once that count has changed.
 * equals and hashCode follow the Map.Entry contract.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, IteratorMarker {

    public final ArrayHolder map;
    public final int index;
    public final int expectedModCount;

    public MapEntryView(ArrayHolder map, int index) {
        this.map = map;
        this.index = index;
        // This snapshot is what checkForComodification compares against on every access.
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (map.modCount != expectedModCount)
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry e = (Map.Entry)o;
        return Objects2.equal(e.getKey(), getKey()) &&
                Objects2.equal(e.getValue(), getValue());
    }

    public final Object getKey() {
        checkForComodification();
        return map.keys[index];
    }

    public final Object getValue() {
        checkForComodification();
        return map.values[index];
    }

    public final int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // Null key and null value each contribute 0, so an entry with both null hashes to 0.
        return (key   == null ? 0 :   key.hashCode()) ^
                (value == null ? 0 : value.hashCode());
    }

    public final Object setValue(Object value) {
        checkForComodification();
        // Writes also require the holder to pass its mutability check.
        map.checkMutable();
        // the values array is allocated lazily on the first write
        if (map.values == null) {
            // Sized to the keys array so that each key index has a matching value slot.
            int capacity = map.keys.length;
            if (capacity < 0) {
                ArgumentChecks.terminateIfErrorMsg("capacity must be non-negative.");
                return null;
            }
            map.values = new Object[capacity];
        }
        Object oldValue = map.values[index];
        map.values[index] = value;
        // For a freshly allocated values array, the old value returned is null.
        return oldValue;
    }

    public final String toString() { return getKey() + "=" + getValue(); }
}
