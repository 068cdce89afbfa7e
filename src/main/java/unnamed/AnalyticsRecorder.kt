package unnamed

import android.os.Looper
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry
import java.time.Duration
import java.time.Instant
import java.util.concurrent.atomic.AtomicReference

/**
 * Records analytics events, operation results and failures (the app part of StateHolder2, its
 * variant 2): each is posted to a handler on the given looper, which adds it to the collected
 * state. The state starts from the one the sink kept last; the sink keeps it [delay] after a
 * change, and it is sent every [interval], then starts afresh. (Moved out of the merged
 * StateHolder2.)
 */
class AnalyticsRecorder {
    @JvmField
    val variant: Int

    @JvmField
    var fifth: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(looper: Looper, delay: Duration, interval: Duration, sink: AnalyticsSink) {
        variant = 2
        first = delay
        second = interval
        third = sink
        fourth = AtomicReference<AnalyticsEntry>(sink.load() ?: fresh())
        val handler = TelemetryHandler(this, looper)
        fifth = handler
        handler.sendMessageDelayed(handler.obtainMessage(TRANSMIT, PersistState(true)), interval.toMillis())
    }

    /**
     * Keeps the collected state (on the handler's looper); with forceTransmit it is sent first,
     * replaced by a fresh one once the server has it, and sent again after the interval.
     */
    @Suppress("UNCHECKED_CAST")
    fun persist(forceTransmit: Boolean) {
        val sink = third as AnalyticsSink
        val state = fourth as AtomicReference<AnalyticsEntry>
        if (forceTransmit) {
            val entry = state.get() as AnalyticsEntry.Collected
            if ((entry.events.isNotEmpty() || entry.failures.isNotEmpty()) && sink.transmit(entry) is Success) {
                state.set(fresh())
            }
            val handler = fifth as TelemetryHandler
            handler.sendMessageDelayed(handler.obtainMessage(TRANSMIT, PersistState(true)), (second as Duration).toMillis())
        }
        sink.persist(state.get() as AnalyticsEntry.Collected)
    }

    private fun fresh(): AnalyticsEntry.Collected {
        val now = Instant.now()
        return AnalyticsEntry.Collected(emptyList(), emptyList(), now, now)
    }

    /** The state is kept the delay after its first change since it was last kept. */
    private fun persistLater(handler: TelemetryHandler) {
        if (!handler.hasMessages(PERSIST)) {
            handler.sendMessageDelayed(handler.obtainMessage(PERSIST, PersistState(false)), (first as Duration).toMillis())
        }
    }

    fun recordResult(result: Try<*>, event: String) {
        val outcome = if (result is Success) "success" else "failure"
        recordEvent(event, "result" to outcome)
    }

    fun recordEvent(name: String, attributes: Map<String, String>) {
        if (!(third as AnalyticsSink).enabled()) return
        val event = EventUpdate(name, attributes)
        val handler = fifth as TelemetryHandler
        // The message is handled later on the handler's looper thread, not on the caller's thread.
        val message = handler.obtainMessage()
        message.obj = event
        handler.sendMessage(message)
        persistLater(handler)
    }

    fun recordEvent(name: String, vararg attributes: Pair<String, String>) {
        recordEvent(name, attributes.toMap())
    }

    fun recordFailure(e: Throwable) {
        if (!(third as AnalyticsSink).enabled()) return
        // For example "IOException - timeout". A null message gives "IOException - null".
        val summary = e.javaClass.simpleName + " - " + e.message
        val stackTrace = e.stackTraceToString()
        val failure = FailureUpdate(summary, stackTrace)
        val handler = fifth as TelemetryHandler
        val message = handler.obtainMessage()
        message.obj = failure
        handler.sendMessage(message)
        persistLater(handler)
    }

    private companion object {
        const val PERSIST = 1
        const val TRANSMIT = 2
    }
}
