package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads what a part of the status screen shows from the server API (kind 0 this device, 1 its
 * user, 2 the server's commands for it) and hands the outcome to the callback on the main thread.
 */
class StatusLoadTask(
    val callback: (Try<*>) -> Any?,
    val client: ServerApiClient,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = when (kind) {
            0 -> client.device()
            1 -> client.user()
            else -> client.commands()
        }
        withContext(Dispatchers.Main) { callback(loaded) }
    }
}
