package unnamed;

/**
 * What a cache refreshes (all dataset definitions, the latest entry of a definition), known by its
 * name.
 */
public abstract class KeyedQuery {
    public abstract String getName();
}
