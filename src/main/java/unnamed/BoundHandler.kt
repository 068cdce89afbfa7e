package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.time.Instant

/**
 * Tracks whether the servers the client talks to answer (ServerMonitor's periodic check reports
 * here), updating on the tracker's looper: [state] holds the last known ServerState of each
 * server, keyed by server, for the main screen's unreachable-servers item; an unreachable server
 * keeps the time it was last seen.
 */
class BoundHandler(looper: Looper) : Handler(looper) {
    private val servers = LinkedHashMap<String, ServerState>()

    private val data = MutableLiveData<Map<String, ServerState>>(emptyMap())

    val state: LiveData<Map<String, ServerState>>
        get() = data

    fun reachable(server: String) {
        post {
            servers[server] = ServerState(true, Instant.now())
            data.postValue(LinkedHashMap(servers))
        }
    }

    fun unreachable(server: String) {
        post {
            servers[server] = ServerState(false, servers[server]?.timestamp ?: Instant.now())
            data.postValue(LinkedHashMap(servers))
        }
    }
}
