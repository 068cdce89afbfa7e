/*
 * Base item with an index fixed at construction. toString gives a reflective description when
 * source is null and the parent's text otherwise.
 */
package unnamed;

public abstract class IndexedItem extends BaseItem implements Indexed {
    public final int index;

    public IndexedItem(int i, ContinuationArg continuationArg) {
        super(continuationArg);
        this.index = i;
    }

    @Override // unnamed.Indexed
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String toString() {
        return this.source == null ? ReflectionFactory.INSTANCE.describe(this) : super.toString();
    }
}
