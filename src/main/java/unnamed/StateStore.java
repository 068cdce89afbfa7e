/*
 * Marker subtype of Resettable that declares no members of its own.
 */
package unnamed;

public interface StateStore extends Resettable {
}
