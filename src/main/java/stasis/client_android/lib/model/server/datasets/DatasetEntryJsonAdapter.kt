/*
 * Converts a DatasetEntry between JSON and the data class. fromJson collects each of the six
 * fields into a nullable local as its name appears, so key order does not matter and a repeated
 * key keeps its last value, and it builds the entry only after endObject. An explicit null fails
 * at once through unexpectedNull, an absent key after the loop through missingProperty. The UUID,
 * Set<UUID> and Instant adapters are taken from the Moshi instance at construction, so their text
 * formats are whatever that instance provides. toJson writes the six keys in one fixed order.
 */
package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Instant
import java.util.UUID

/**
 * Reads and writes a DatasetEntry; every field is required and non-null.
 */
class DatasetEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DatasetEntry>() {
    /**
     * Each name's index here is its branch number in fromJson's when; reordering the names without
     * the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "definition", "device", "data", "metadata", "created")
    /**
     * One UUID adapter serves id, definition, device and metadata.
     */
    private val uUIDAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "id")
    /**
     * The Set type is built with Types.newParameterizedType so Moshi supplies a collection adapter
     * for Set<UUID>.
     */
    private val setUUIDAdapter: JsonAdapter<Set<UUID>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, UUID::class.java), emptySet(), "data")
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "created")

    override fun fromJson(reader: JsonReader): DatasetEntry {
        var id: UUID? = null
        var definition: UUID? = null
        var device: UUID? = null
        var data: Set<UUID>? = null
        var metadata: UUID? = null
        var created: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> definition = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("definition", "definition", reader)
                2 -> device = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("device", "device", reader)
                3 -> data = setUUIDAdapter.fromJson(reader) ?: throw unexpectedNull("data", "data", reader)
                4 -> metadata = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("metadata", "metadata", reader)
                5 -> created = instantAdapter.fromJson(reader) ?: throw unexpectedNull("created", "created", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six fields are required; for example a body without "created" passes the loop and
        // then throws here.
        return DatasetEntry(
            id = id ?: throw missingProperty("id", "id", reader),
            definition = definition ?: throw missingProperty("definition", "definition", reader),
            device = device ?: throw missingProperty("device", "device", reader),
            data = data ?: throw missingProperty("data", "data", reader),
            metadata = metadata ?: throw missingProperty("metadata", "metadata", reader),
            created = created ?: throw missingProperty("created", "created", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DatasetEntry?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("definition")
        uUIDAdapter.toJson(writer, value_.definition)
        writer.name("device")
        uUIDAdapter.toJson(writer, value_.device)
        writer.name("data")
        setUUIDAdapter.toJson(writer, value_.data)
        writer.name("metadata")
        uUIDAdapter.toJson(writer, value_.metadata)
        writer.name("created")
        instantAdapter.toJson(writer, value_.created)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DatasetEntry)"
}
