package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers: the size to pre-size a copy with, joining to text, the last element, and a
 * list view of an array.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The collection's size, or defaultSize when the items are not a Collection. */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    /** Same as {@link #collectionSizeOrDefault}. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return collectionSizeOrDefault(items, defaultSize);
    }

    /** See {@link Collections2#joinToString(Iterable, CharSequence, CharSequence, CharSequence, CharSequence, int)}. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        return Collections2.joinToString(items, separator, prefix, postfix, truncated, mask);
    }

    /** The last element; NoSuchElementException when the list is empty. */
    public static Object last(List list) {
        return Collections2.last(list);
    }

    /** A fixed-size list of the array's elements. */
    public static List toList(Object[] items) {
        return Arrays.asList(items);
    }
}
