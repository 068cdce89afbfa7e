package unnamed

/**
 * A cache of values by key. load gives the cached value or, when there is none, the value of
 * loader for the key (kept when not null); snapshot gives all cached entries.
 */
interface TimedCacheApi {
    suspend fun load(key: Any?, loader: suspend (Any?) -> Any?): Any?

    suspend fun remove(key: Any?): Any?

    suspend fun putAll(map: LinkedHashMap<Any?, Any?>): Any?

    suspend fun clear(): Any?

    suspend fun get(key: Any?): Any?

    suspend fun put(key: Any?, value: Any?): Any?

    suspend fun snapshot(): Any?
}
