package unnamed;

/**
 * A repository the application component provides to the screens (the operations one for the
 * operations list, the rules one for the rules screen).
 */
public interface Repository {
}
