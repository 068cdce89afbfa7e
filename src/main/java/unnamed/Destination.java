package unnamed;

/**
 * Where a recovery puts the recovered entities: back where they were (DefaultDestination) or
 * under a directory (DirectoryDestination).
 */
public abstract class Destination {
}
