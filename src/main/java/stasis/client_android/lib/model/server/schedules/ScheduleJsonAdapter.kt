/*
 * Converts a Schedule to and from a JSON object with seven required keys. Only is_public has a
 * JSON name that differs from its property. fromJson collects the values in any order into
 * nullable locals and builds the Schedule once the object ends; toJson writes the keys in a fixed
 * order. The UUID, LocalDateTime, Duration and Instant forms come from whatever adapters the given
 * Moshi instance provides, so changing those registrations changes this format.
 */
package stasis.client_android.lib.model.server.schedules

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.util.UUID

/**
 * Reads and writes a Schedule; every field is required and non-null.
 */
class ScheduleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Schedule>() {
    /**
     * The order matters: selectName returns the position of a key in this list, and the branches 0
     * to 6 in fromJson assume this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "info", "is_public", "start", "interval", "created", "updated")
    private val uUIDAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "info")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPublic")
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "start")
    private val durationAdapter: JsonAdapter<Duration> =
        moshi.adapter(Duration::class.java, emptySet(), "interval")
    /**
     * Shared by created and updated, so both timestamps are always written in the same form.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "created")

    /**
     * A JSON null for any key throws at once through unexpectedNull. An absent key throws through
     * missingProperty only after endObject. A repeated key overwrites the earlier value. For
     * example, an object with all seven keys plus "owner" yields a Schedule and ignores owner,
     * while one without "interval" fails after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): Schedule {
        var id: UUID? = null
        var info: String? = null
        var isPublic: Boolean? = null
        var start: LocalDateTime? = null
        var interval: Duration? = null
        var created: Instant? = null
        var updated: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> info = stringAdapter.fromJson(reader) ?: throw unexpectedNull("info", "info", reader)
                2 -> isPublic = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPublic", "is_public", reader)
                3 -> start = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("start", "start", reader)
                4 -> interval = durationAdapter.fromJson(reader) ?: throw unexpectedNull("interval", "interval", reader)
                5 -> created = instantAdapter.fromJson(reader) ?: throw unexpectedNull("created", "created", reader)
                6 -> updated = instantAdapter.fromJson(reader) ?: throw unexpectedNull("updated", "updated", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw names both the property and its JSON key, so the error tells which one was
        // missing.
        return Schedule(
            id = id ?: throw missingProperty("id", "id", reader),
            info = info ?: throw missingProperty("info", "info", reader),
            isPublic = isPublic ?: throw missingProperty("isPublic", "is_public", reader),
            start = start ?: throw missingProperty("start", "start", reader),
            interval = interval ?: throw missingProperty("interval", "interval", reader),
            created = created ?: throw missingProperty("created", "created", reader),
            updated = updated ?: throw missingProperty("updated", "updated", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Schedule?,
    ) {
        // Writing null is refused here; wrap the adapter with nullSafe() where a schedule may be
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.name("is_public")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("start")
        localDateTimeAdapter.toJson(writer, value_.start)
        writer.name("interval")
        durationAdapter.toJson(writer, value_.interval)
        writer.name("created")
        instantAdapter.toJson(writer, value_.created)
        writer.name("updated")
        instantAdapter.toJson(writer, value_.updated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Schedule)"
}
