package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

/**
 * Pairing the elements of two collections.
 */
public final class ZipUtils {
    private ZipUtils() {
    }

    /** Pairs of elements at the same position, as long as the shorter one. */
    public static ArrayList<Pair> zip(Iterable first, Iterable second) {
        ArrayList<Pair> pairs = new ArrayList<>();
        Iterator a = first.iterator();
        Iterator b = second.iterator();
        while (a.hasNext() && b.hasNext()) {
            pairs.add(new Pair(a.next(), b.next()));
        }
        return pairs;
    }
}
