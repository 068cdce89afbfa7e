/*
 * Caches loaded values in a CacheStore and, on the first non-null load of a key, stamps its load
 * time and launches an expiry job in scope. Load, remove and clear keep jobs, refreshed and the
 * store in step. Put, putAll, get and snapshot touch only the store, so a value written with put
 * gets no job or timestamp until load returns it non-null.
 */
package unnamed

import java.time.Duration
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Store wrapper that starts one expiry job per key on its first non-null load. Remove and clear
 * cancel those jobs. [refreshed] tells when each key's value was last loaded (the status screen's
 * refresh targets).
 */
class TimedCache constructor(
    val store: CacheStore,
    val timeout: Duration,

    val scope: CoroutineScope,
) : TimedCacheApi {
    companion object {
        val TIMEOUT = Duration.ofSeconds(5)
    }

    val pending: ConcurrentLinkedQueue<Any?> = ConcurrentLinkedQueue()

    val jobs: ConcurrentHashMap<Any?, Job> = ConcurrentHashMap()

    val refreshed: ConcurrentHashMap<Any?, Instant> = ConcurrentHashMap()

    override suspend fun load(key: Any?, loader: suspend (Any?) -> Any?): Any? {
        val result = store.load(key, loader)
        if (result != null) {
            // A key that already has a job keeps its first timestamp; two concurrent first loads
            // can both pass this check, and scheduleExpiry lets only one of their jobs run.
            if (!jobs.containsKey(key)) {
                refreshed[key] = Instant.now()
                scheduleExpiry(key, loader, timeout)
            }

            return result
        } else {
            return null
        }

    }

    override suspend fun remove(key: Any?): Any? {
        val job = jobs.remove(key)
        if (job != null) {
            job.cancel(null)
        }
        refreshed.remove(key)
        store.remove(key)
        return Unit
    }

    override suspend fun putAll(map: LinkedHashMap<Any?, Any?>): Any? {
        for ((key, value) in map) {
            put(key, value)
        }
        return Unit
    }

    override suspend fun clear(): Any? {
        // Each job is removed before it is cancelled, so a concurrent remove of the same key gets
        // null and cannot cancel it a second time.
        jobs.keys.forEach { key ->
            jobs.remove(key)?.cancel(null)
        }
        refreshed.clear()
        store.clear()
        return Unit
    }

    override suspend fun get(key: Any?): Any? {
        // Reads the store's entries directly, without a loader, so a read here never stamps the
        // key or schedules expiry.
        val result = store.entries.get(key)
        return result
    }

    override suspend fun put(key: Any?, value: Any?): Any? {
        store.put(key, value)
        return Unit
    }


    override suspend fun snapshot(): Any? {
        val result = store.entries
        return result
    }

    // Launches a job for the key and keeps it so that remove and clear can cancel it.
    fun scheduleExpiry(key: Any?, loader: suspend (Any?) -> Any?, duration: Duration) {
        try {
            val job = this.scope.launch(
                start = CoroutineStart.LAZY,
                block = ExpiryTask(duration, loader, key, this)
            )
            // LAZY start keeps the new job idle until it wins putIfAbsent; a loser is cancelled
            // before it ever runs, so the map holds one job per key.
            if (this.jobs.putIfAbsent(key, job) == null) {
                job.start()
            } else {
                job.cancel(null)
            }
        } catch (e: CancellationException) {

        }
    }
}
