/*
 * A marker interface that adds no members to KotlinTypeMarker.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public interface ExtendedTypeMarker extends KotlinTypeMarker {
}
