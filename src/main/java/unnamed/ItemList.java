/*
 * Marker interface joining java.util.List with Kotlin's mapped-collection marker. It declares
 * nothing.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface ItemList extends List, KMappedMarker {
}
