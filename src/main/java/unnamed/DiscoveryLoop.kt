package unnamed

import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Service discovery, started by DiscoveryStarter once the device's credentials are there: asks the
 * discovery endpoint which endpoints the device is to use, first waiting at most [initialTimeout]
 * for the answer, then every [interval] while [scope] is active. It starts from [initialClients]
 * (made from the stored configuration); endpoints in an answer have [factory] make their clients,
 * which replace the current ones. [callback] is given the clients in use after the first request
 * and after each switch; a failed or late answer keeps the current clients. (The continuation
 * argument is that of a compiled lambda and is not used; this is kind 5.)
 */
class DiscoveryLoop(
    val initialTimeout: Duration,
    val interval: Duration,
    val initialClients: List<Any>,
    val factory: DiscoveryProviders,
    val scope: CoroutineScope,
    val callback: (List<Any>) -> Unit,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) {
        var clients = withTimeoutOrNull(initialTimeout.toMillis()) { discover(initialClients, true) } ?: initialClients
        callback(clients)
        while (scope.isActive) {
            delay(interval.toMillis())
            val latest = discover(clients, false)
            if (latest !== clients) {
                clients = latest
                callback(clients)
            }
        }
    }

    /** The clients of the endpoints the discovery client names; [clients] when it names none or fails. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun discover(clients: List<Any>, isInitialRequest: Boolean): List<Any> {
        val discovery = clients.filterIsInstance<ServiceDiscoveryClient>().first()
        val endpoints = when (val result = discovery.latest(isInitialRequest)) {
            is Success -> result.value ?: return clients
            is Failure -> return clients
        }
        return try {
            factory.create(endpoints) as List<Any>
        } catch (e: IllegalArgumentException) {
            clients
        }
    }
}
