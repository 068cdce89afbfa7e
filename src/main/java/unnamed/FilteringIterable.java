package unnamed;

import java.util.Iterator;

public final class FilteringIterable implements FilterSource {

    public final FilterSource source;
    public final Continuation2 predicate;

    public FilteringIterable(final FilterSource source,
                             final Continuation2 predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
