package unnamed;

/**
 * Marker for function-like types (Task and its kin); it declares no members.
 */
public interface Resettable {
}
