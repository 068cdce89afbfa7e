/*
 * Read-only iterator that yields exactly one element. hasNext stays true until the first call to
 * next, which clears pending, and any later call to next goes to Iterators.throwNoSuchElement.
 * Kinds 0 and 1 yield the stored value directly, and any other kind treats the value as a
 * SingleItemList and yields its item. remove always throws UnsupportedOperationException, with a
 * read-only message for every kind except 1.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonIterator implements Iterator, IteratorMarker {
  public final Object value;

   /**
    * True until the single element has been handed out. Nothing in this class sets it back to
    * true.
    */
   public boolean pending;
   public final int kind;

    public SingletonIterator(int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.pending = true;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.pending;
            case 1:
                return this.pending;
            default:
                return pending;
        }
    }

    @Override
    public final Object next() {
        Object result = null;
        switch (kind) {
            case 0:
                if (this.pending) {
                    this.pending = false;
                    result = this.value;
                } else {
                    Iterators.throwNoSuchElement();
                }

                return result;
            case 1:
                if (this.pending) {
                    this.pending = false;
                    result = this.value;
                } else {
                    Iterators.throwNoSuchElement();
                }

                return result;
            default:
                if (this.pending) {
                    this.pending = false;
                    // For kinds other than 0 and 1 the value must be a SingleItemList, or this
                    // cast throws ClassCastException.
                    result = ((SingleItemList) this.value).item;
                } else {
                    Iterators.throwNoSuchElement();
                }

                return result;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
