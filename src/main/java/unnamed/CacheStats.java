package unnamed;

/**
 * Counts of the app's file caches: reads served from a cached file (hits), reads that found none
 * (misses), values loaded after a miss (loads) and cached files removed (evictions). Immutable; each
 * with* method gives a copy with one count raised.
 */
public final class CacheStats {
    public final long hits;
    public final long misses;
    public final long loads;
    public final long evictions;

    public CacheStats() {
        this(0L, 0L, 0L, 0L);
    }

    public CacheStats(long hits, long misses, long loads, long evictions) {
        this.hits = hits;
        this.misses = misses;
        this.loads = loads;
        this.evictions = evictions;
    }

    public CacheStats withHit() {
        return new CacheStats(hits + 1, misses, loads, evictions);
    }

    public CacheStats withMiss() {
        return new CacheStats(hits, misses + 1, loads, evictions);
    }

    public CacheStats withLoad() {
        return new CacheStats(hits, misses, loads + 1, evictions);
    }

    public CacheStats withEviction() {
        return new CacheStats(hits, misses, loads, evictions + 1);
    }
}
