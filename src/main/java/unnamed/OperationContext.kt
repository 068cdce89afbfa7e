package unnamed

import java.util.UUID

/**
 * What a recovery run works with: the trackers it reports to, the clients of the servers (the API
 * client recoveries start with), and the collection of the target entities a request names (from
 * its entry's metadata).
 */
class OperationContext(
    @JvmField val trackers: TrackerSet,
    @JvmField val clients: DiscoveredClients,
    @JvmField val collect: suspend (UUID, RecoveryRequest) -> List<TargetEntity>
) {
    companion object {
        /**
         * The context of the app's recoveries: progress goes to the recovery tracker, failures to
         * the analytics, and targets are collected by RecoverySources.
         */
        @JvmStatic
        fun of(navigator: Navigator): OperationContext {
            val trackers = TrackerSet(OperationListener(navigator.scopeState.secondary.handler), ErrorReporter(navigator.analytics::recordFailure))
            return OperationContext(trackers, navigator.clients) { id, request -> RecoverySources.collectTargets(id, request, trackers) }
        }
    }
}
