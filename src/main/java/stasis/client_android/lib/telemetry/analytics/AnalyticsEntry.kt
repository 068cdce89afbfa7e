package stasis.client_android.lib.telemetry.analytics

import java.time.Instant

/**
 * Analytics collected on the device (events and failures) until they are sent to the server.
 */
sealed class AnalyticsEntry {
    abstract val events: List<Event>
    abstract val failures: List<Failure>
    abstract val created: Instant
    abstract val updated: Instant

    data class Collected(
        override val events: List<Event>,
        override val failures: List<Failure>,
        override val created: Instant,
        override val updated: Instant
    ) : AnalyticsEntry() {
        /**
         * Adds an event; its text is the name followed by the sorted attributes, e.g.
         * "login{result='success'}".
         */
        fun withEvent(name: String, attributes: Map<String, String>): Collected {
            val event = if (attributes.isEmpty()) {
                name
            } else {
                attributes.toList().sortedBy { it.first }.joinToString(",", "$name{", "}") { fromPair(it) }
            }
            val id = (events.maxOfOrNull { it.id } ?: -1) + 1
            return copy(events = events + Event(id = id, event = event), updated = Instant.now())
        }

        fun withFailure(message: String, details: String?): Collected {
            val now = Instant.now()
            return copy(failures = failures + Failure(message = message, details = details, timestamp = now), updated = now)
        }

        /** Its JSON form (instants as ISO text), as kept on the device and sent to the server. */
        fun asMap(): Map<String, Any?> = mapOf(
            "events" to events.map { mapOf("id" to it.id, "event" to it.event) },
            "failures" to failures.map { mapOf("message" to it.message, "details" to it.details, "timestamp" to it.timestamp.toString()) },
            "created" to created.toString(),
            "updated" to updated.toString()
        )
    }

    data class Event(
        val id: Int,
        val event: String
    )

    data class Failure(
        val message: String,
        val details: String?,
        val timestamp: Instant
    )

    companion object {
        /**
         * Renders one event attribute, e.g. ("result", "success") as "result='success'".
         */
        fun fromPair(attribute: Pair<String, String>): String = "${attribute.first}='${attribute.second}'"

        /** The entry read back from its JSON form (see [Collected.asMap]). */
        fun fromMap(map: Map<*, *>): Collected = Collected(
            events = (map["events"] as List<*>).map { it as Map<*, *>; Event((it["id"] as Number).toInt(), it["event"] as String) },
            failures = (map["failures"] as List<*>).map {
                it as Map<*, *>
                Failure(it["message"] as String, it["details"] as String?, Instant.parse(it["timestamp"] as String))
            },
            created = Instant.parse(map["created"] as String),
            updated = Instant.parse(map["updated"] as String)
        )
    }
}
