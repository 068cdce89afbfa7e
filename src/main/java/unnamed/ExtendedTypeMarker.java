package unnamed;

/**
 * Adds no members to KotlinTypeMarker.
 */
public interface ExtendedTypeMarker extends KotlinTypeMarker {
}
