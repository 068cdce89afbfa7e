package unnamed

import android.os.Looper
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry
import java.time.Duration
import java.time.Instant
import java.util.concurrent.atomic.AtomicReference

/**
 * Records analytics events, operation results and failures (the app part of StateHolder2, its
 * variant 2): each is posted to a handler on the given looper, which adds it to the collected
 * state. (Moved out of the merged StateHolder2.)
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

    constructor(looper: Looper, delay: Duration, interval: Duration, sink: EventSink) {
        variant = 2
        first = delay
        second = interval
        third = sink
        // A fresh, empty collected state.
        val now = Instant.now()
        fourth = AtomicReference<AnalyticsEntry>(AnalyticsEntry.Collected(emptyList(), emptyList(), now, now))
        fifth = TelemetryHandler(this, looper)
    }

    fun recordResult(result: Try<*>, event: String) {
        val outcome = if (result is Success) "success" else "failure"
        recordEvent(event, "result" to outcome)
    }

    fun recordEvent(name: String, attributes: Map<String, String>) {
        val event = EventUpdate(name, attributes)
        val handler = fifth as TelemetryHandler
        // The message is handled later on the handler's looper thread, not on the caller's thread.
        val message = handler.obtainMessage()
        message.obj = event
        handler.sendMessage(message)
    }

    fun recordEvent(name: String, vararg attributes: Pair<String, String>) {
        recordEvent(name, attributes.toMap())
    }

    fun recordFailure(e: Throwable) {
        // For example "IOException - timeout". A null message gives "IOException - null".
        val summary = e.javaClass.simpleName + " - " + e.message
        val stackTrace = e.stackTraceToString()
        val failure = FailureUpdate(summary, stackTrace)
        val handler = fifth as TelemetryHandler
        val message = handler.obtainMessage()
        message.obj = failure
        handler.sendMessage(message)
    }
}
