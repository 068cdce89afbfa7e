package unnamed

import java.time.Duration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The loop of ServerMonitor: after the initial delay it pings the server every interval and tells
 * the tracker whether the server answered, until its scope is cancelled.
 */
class ScopedTask(
    private val monitor: ServerMonitor,
    completion: Continuation<*>?,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = monitor.tertiary as ServerApiClient
        val tracker = monitor.quaternary as BoundHandler
        delay((monitor.primary as Duration).toMillis())
        while (scope.isActive) {
            when (api.ping()) {
                is Success -> tracker.reachable(api.server)
                is Failure -> tracker.unreachable(api.server)
            }
            delay((monitor.secondary as Duration).toMillis())
        }
    }
}
