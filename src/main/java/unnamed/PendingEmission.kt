package unnamed

import kotlinx.coroutines.delay

/**
 * The delayed half of a TimedTransition: waits out the rest of the interval since the last
 * emission, then emits the value held meanwhile (the job TimedTransitionObserver starts, run as
 * TaskSuspendLambda kind 9).
 */
object PendingEmission {
    @JvmStatic
    suspend fun emitWhenDue(transition: TimedTransition) {
        delay(transition.lastEmitTime + transition.interval - System.currentTimeMillis())
        transition.emit(transition.pendingValue)
        transition.lastEmitTime = System.currentTimeMillis()
    }
}
