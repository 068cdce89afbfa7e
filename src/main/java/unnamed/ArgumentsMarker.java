package unnamed;

/**
 * Marks an object of arguments (values and callbacks) that a screen hands to a dialog through the
 * shared argument store, registered under a key.
 */
public interface ArgumentsMarker {
}
