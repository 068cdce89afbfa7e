package unnamed;

import java.util.LinkedHashMap;

/**
 * A default LinkedHashMap iterates in insertion order, not access order.
 */
public final class LinkedCache extends MapBase {
    public final LinkedHashMap cache = new LinkedHashMap();
}
