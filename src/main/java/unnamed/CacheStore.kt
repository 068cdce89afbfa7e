package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Cache entries kept in memory.
 */
class CacheStore {
    val entries: ConcurrentHashMap<Any?, Any?> = ConcurrentHashMap()

    /** The cached value of the key, or the value of loader for it (kept when not null). */
    suspend fun load(key: Any?, loader: suspend (Any?) -> Any?): Any? {
        val existing = entries[key]
        if (existing != null) {
            return existing
        }
        val loaded = loader(key)
        if (loaded != null) {
            entries[key] = loaded
        }
        return loaded
    }

    fun put(key: Any?, value: Any?) {
        entries[key] = value
    }

    fun remove(key: Any?) {
        entries.remove(key)
    }

    fun clear() {
        entries.clear()
    }
}
