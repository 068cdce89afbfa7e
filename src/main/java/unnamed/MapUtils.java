package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Map helpers that leave their arguments unchanged and return new maps (insertion order kept).
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A copy of the map with the pair's key set to its value. */
    public static Map plus(Map map, Pair pair) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.put(pair.getFirst(), pair.getSecond());
        return result;
    }

    /** A copy of the first map with every entry of the second put over it. */
    public static LinkedHashMap plus(Map map, Map other) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.putAll(other);
        return result;
    }

    /** Same as {@link #plus(Map, Map)}. */
    public static LinkedHashMap merge(Map map, Map other) {
        return plus(map, other);
    }

    /** A copy of the map without the key. */
    public static Map minus(Map map, Object key) {
        LinkedHashMap result = new LinkedHashMap(map);
        result.remove(key);
        return result;
    }

    /** A map of the pairs; a later pair wins over an earlier one with the same key. */
    public static Map toMap(Iterable pairs) {
        LinkedHashMap result = new LinkedHashMap();
        for (Object item : pairs) {
            Pair pair = (Pair) item;
            result.put(pair.getFirst(), pair.getSecond());
        }
        return result;
    }

    /** Same as {@link #toMap}, for an array of pairs. */
    public static Map mapOf(Pair[] pairs) {
        LinkedHashMap result = new LinkedHashMap(mapCapacity(pairs.length));
        for (Pair pair : pairs) {
            result.put(pair.getFirst(), pair.getSecond());
        }
        return result;
    }

    /** The map's entries as (key, value) pairs. */
    public static List<Pair> toList(Map map) {
        ArrayList<Pair> list = new ArrayList<>(map.size());
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            list.add(new Pair(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    /** The initial capacity of a hash map meant to hold the given number of entries. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
