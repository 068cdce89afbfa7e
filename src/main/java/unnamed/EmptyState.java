package unnamed;

public final class EmptyState extends CacheKey {
    /**
     * Single shared instance; the class declares no state of its own.
     */
    public static final EmptyState INSTANCE = new EmptyState();
}
