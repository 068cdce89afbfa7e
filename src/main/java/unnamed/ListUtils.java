package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List helpers that leave their arguments unchanged.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** A new list of the list's elements followed by the element. */
    public static List plus(List list, Object element) {
        ArrayList result = new ArrayList(list.size() + 1);
        result.addAll(list);
        result.add(element);
        return result;
    }

    /** The index of the last element, -1 for an empty list. */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /** A fixed-size list of the array's elements. */
    public static List asList(Object[] items) {
        return Arrays.asList(items);
    }
}
