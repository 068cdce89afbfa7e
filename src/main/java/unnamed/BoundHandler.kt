package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.time.Instant

/**
 * Tracks whether the servers the client talks to answer (ServerMonitor's periodic check reports
 * here): [state] holds the last known ServerState of each server, keyed by server, for the main
 * screen's unreachable-servers item; an unreachable server keeps the time it was last seen.
 */
class BoundHandler {
    private val servers = LinkedHashMap<String, ServerState>()

    private val data = MutableLiveData<Map<String, ServerState>>(emptyMap())

    val state: LiveData<Map<String, ServerState>>
        get() = data

    @Synchronized
    fun reachable(server: String) {
        servers[server] = ServerState(true, Instant.now())
        data.postValue(LinkedHashMap(servers))
    }

    @Synchronized
    fun unreachable(server: String) {
        servers[server] = ServerState(false, servers[server]?.timestamp ?: Instant.now())
        data.postValue(LinkedHashMap(servers))
    }
}
