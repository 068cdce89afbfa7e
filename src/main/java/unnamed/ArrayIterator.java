/*
 * Walks an ArrayHolder slot by slot. Depending on kind, it yields an ArrayElement view (kind 0),
 * the key (kind 1) or the value (any other kind). Each call to next first runs checkModification,
 * then moves index forward, records the returned slot in lastIndex, and calls advance before
 * returning.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class ArrayIterator extends AbstractIterator implements Iterator, IteratorMarker {
    /**
     * Chosen once at construction and used on every next call to pick what is returned for a slot.
     */
    public final int kind;


    public ArrayIterator(ArrayHolder array, int kind) {
        super(0);
        this.kind = kind;

        this.holder = array;
        // A lastIndex of -1 means nothing has been returned yet.
        this.lastIndex = -1;
        // Copies the holder's modCount at creation; checkModification runs at the start of every
        // next call.
        this.expectedModCount = array.modCount;
        // Called once here before the first next, because each next calls advance only after
        // stepping.
        this.advance();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                this.checkModification();
                if (this.index < (((ArrayHolder)this.holder).length)) {
                    ++this.index;
                    // Marks the slot just consumed. For example, index 2 becomes 3 and lastIndex
                    // becomes 2.
                    this.lastIndex = this.index - 1;
                    Object entry = new ArrayElement((ArrayHolder)this.holder, this.lastIndex);
                    this.advance();
                    return entry;
                } else {
                    // Reached when index has hit length. The null return below is only reached if
                    // noSuchElement returns normally.
                    Iterators.noSuchElement();
                    return null;
                }
            case 1:
                this.checkModification();
                if (this.index < (((ArrayHolder)this.holder).length)) {
                    ++this.index;
                    this.lastIndex = this.index - 1;
                    Object key = ((ArrayHolder)this.holder).keys[this.lastIndex];
                    this.advance();
                    return key;
                } else {
                    Iterators.noSuchElement();
                    return null;
                }
            default:
                this.checkModification();
                if (this.index < (((ArrayHolder)this.holder).length)) {
                    ++this.index;
                    this.lastIndex = this.index - 1;
                    Object[] values = ((ArrayHolder)this.holder).values;
                    // Throws NullPointerException if the holder has no values array, before any
                    // index is read.
                    Objects.requireNonNull(values);
                    Object value = values[this.lastIndex];
                    this.advance();
                    return value;
                } else {
                    Iterators.noSuchElement();
                    return null;
                }
        }

    }
}
