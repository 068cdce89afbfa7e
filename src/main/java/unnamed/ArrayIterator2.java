/*
 * Walks the non-null entries of the values array held by an ArrayHolder, skipping null slots, and
 * refuses removal. hasNext and next share one state machine. computeNext moves index to the next
 * non-null slot and caches that entry in nextValue. next hands the cached value out and resets the
 * state, so the following call scans again.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator2 implements Iterator, IteratorMarker {
    public int index;
    public final ArrayHolder array;
    public Object nextValue;
    // 0 = not computed, 1 = value ready, 2 = exhausted, 3 = failed
    public int state;

    public ArrayIterator2(ArrayHolder arrayHolder) {
        this.array = arrayHolder;
        // Starts before the first slot, so the first computeNext reads slot 0.
        this.index = -1;
    }

    /**
     * Sets the failed state before scanning and replaces it only when the scan finishes. With
     * values {a, null, b} and index 0, it reads slot 1, skips it, stops at slot 2 and caches b.
     * array.values is re-read on each step of the loop.
     */
    public final boolean computeNext() {
        this.state = 3;
        int i;
        Object[] values;
        do {
            i = this.index + 1;
            this.index = i;
            values = this.array.values;
        } while (i < values.length && values[i] == null);
        if (i < values.length) {
            Object value = values[i];
            value.getClass();
            this.nextValue = value;
            this.state = 1;
        } else {
            this.state = 2;
        }
        return this.state == 1;
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i == 0) {
            return computeNext();
        }
        if (i == 1) {
            return true;
        }
        // Only state 3 (failed) reaches this branch, and it is reported through Logger.fail.
        if (i != 2) {
            Logger.fail("hasNext called when the iterator is in the FAILED state.");
            return false;
        }
        return false;
    }

    @Override
    public final Object next() {
        // A prior hasNext already moved index onto this value, so it is returned without scanning.
        if (this.state == 1) {
            this.state = 0;
            return this.nextValue;
        }
        if (this.state == 2) {
            Iterators.throwNoSuchElement();
            return null;
        }
        // No scan has happened since the last value was handed out, so scan now.
        if (!computeNext()) {
            Iterators.throwNoSuchElement();
            return null;
        }
        this.state = 0;
        return this.nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
