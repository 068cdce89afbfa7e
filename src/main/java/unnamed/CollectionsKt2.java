package unnamed;

import java.util.Collection;

/**
 * The size to pre-size a copy of some items with.
 */
public final class CollectionsKt2 {
    private CollectionsKt2() {
    }

    /** The collection's size, or defaultSize when the items are not a Collection. */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
