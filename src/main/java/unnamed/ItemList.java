package unnamed;

import java.util.List;

/**
 * A raw List that also carries the KMappedMarker interface.
 */
public interface ItemList extends List, KMappedMarker {
}
