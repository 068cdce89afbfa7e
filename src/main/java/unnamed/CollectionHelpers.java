package unnamed;

import java.util.List;

import kotlin.Pair;

/**
 * Joining to text and zipping.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** See {@link Collections2#joinToString(Iterable, CharSequence, CharSequence, CharSequence, CharSequence, int)}. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int mask) {
        return Collections2.joinToString(items, separator, prefix, postfix, truncated, mask);
    }

    /** Pairs of elements at the same position, as long as the shorter one. */
    public static List<Pair> zip(Iterable first, Iterable second) {
        return Collections2.zip(first, second);
    }
}
