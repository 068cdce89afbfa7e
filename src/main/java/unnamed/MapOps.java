package unnamed;

import java.util.Map;

import kotlin.Pair;

/**
 * Map helpers that leave their arguments unchanged and return new maps.
 */
public final class MapOps {
    private MapOps() {
    }

    /** See {@link MapUtils#plus(Map, Pair)}. */
    public static Map plus(Map map, Pair pair) {
        return MapUtils.plus(map, pair);
    }

    /** See {@link MapUtils#minus(Map, Object)}. */
    public static Map minus(Map map, Object key) {
        return MapUtils.minus(map, key);
    }
}
