package unnamed

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Keeps one key of a TimedCache current: every duration its value is loaded again and replaces the
 * cached one; once the loader gives null, the key and its task are dropped from the cache.
 */
class ExpiryTask(
    val duration: Duration,
    val loader: suspend (Any?) -> Any?,
    val key: Any?,
    val cache: TimedCache,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(duration.toMillis())
            val value = loader(key)
            if (value != null) {
                cache.store.put(key, value)
                cache.refreshed[key] = Instant.now()
            } else {
                cache.jobs.remove(key)
                cache.refreshed.remove(key)
                cache.store.remove(key)
                return
            }
        }
    }
}
