/*
 * Converts a DatasetDefinition to and from JSON with Moshi, translating the snake_case keys
 * redundant_copies, existing_versions and removed_versions to their camelCase properties. fromJson
 * reads the eight fields in any order into nullable locals and builds the definition only when all
 * of them are present and non-null. toJson writes them in declaration order. Both retention fields
 * share one Retention adapter and both timestamps share one Instant adapter. All delegates come
 * from the Moshi instance given at construction, so the JSON form of policies, durations, ids and
 * instants depends on the adapters registered with that instance.
 */
package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Instant
import java.util.UUID

/**
 * Reads and writes a DatasetDefinition; every field is required and non-null.
 */
class DatasetDefinitionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DatasetDefinition>() {
    /**
     * Index order here, from 0 for id through 7 for updated, must match the when branches in
     * fromJson. The snake_case entries are the key names used in the JSON.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "info", "device", "redundant_copies", "existing_versions", "removed_versions", "created", "updated")
    private val uUIDAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "info")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "redundantCopies")
    /**
     * Looked up once and used for both existing_versions and removed_versions.
     */
    private val datasetDefinitionRetentionAdapter: JsonAdapter<DatasetDefinition.Retention> =
        moshi.adapter(DatasetDefinition.Retention::class.java, emptySet(), "existingVersions")
    /**
     * Moshi refuses java.time and java.util platform types such as Instant and UUID unless an
     * adapter is registered for them. Without one, constructing this adapter fails.
     */
    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "created")

    override fun fromJson(reader: JsonReader): DatasetDefinition {
        // Because every branch throws on a JSON null instead of storing it, a local that is still
        // null after the loop always means the key was absent.
        var id: UUID? = null
        var info: String? = null
        var device: UUID? = null
        var redundantCopies: Int? = null
        var existingVersions: DatasetDefinition.Retention? = null
        var removedVersions: DatasetDefinition.Retention? = null
        var created: Instant? = null
        var updated: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> info = stringAdapter.fromJson(reader) ?: throw unexpectedNull("info", "info", reader)
                2 -> device = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("device", "device", reader)
                // redundant_copies goes through the primitive int adapter, so a fractional or
                // out-of-range number fails instead of being truncated.
                3 -> redundantCopies = intAdapter.fromJson(reader) ?: throw unexpectedNull("redundantCopies", "redundant_copies", reader)
                // The Retention object is decoded entirely by its own adapter, and any error
                // inside it propagates from here.
                4 -> existingVersions = datasetDefinitionRetentionAdapter.fromJson(reader) ?: throw unexpectedNull("existingVersions", "existing_versions", reader)
                5 -> removedVersions = datasetDefinitionRetentionAdapter.fromJson(reader) ?: throw unexpectedNull("removedVersions", "removed_versions", reader)
                6 -> created = instantAdapter.fromJson(reader) ?: throw unexpectedNull("created", "created", reader)
                7 -> updated = instantAdapter.fromJson(reader) ?: throw unexpectedNull("updated", "updated", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are reported in this order. For example, JSON that lacks both device and
        // created fails naming device.
        return DatasetDefinition(
            id = id ?: throw missingProperty("id", "id", reader),
            info = info ?: throw missingProperty("info", "info", reader),
            device = device ?: throw missingProperty("device", "device", reader),
            redundantCopies = redundantCopies ?: throw missingProperty("redundantCopies", "redundant_copies", reader),
            existingVersions = existingVersions ?: throw missingProperty("existingVersions", "existing_versions", reader),
            removedVersions = removedVersions ?: throw missingProperty("removedVersions", "removed_versions", reader),
            created = created ?: throw missingProperty("created", "created", reader),
            updated = updated ?: throw missingProperty("updated", "updated", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DatasetDefinition?,
    ) {
        // A null definition is rejected. Wrapping the adapter with nullSafe makes it write a JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.name("device")
        uUIDAdapter.toJson(writer, value_.device)
        writer.name("redundant_copies")
        intAdapter.toJson(writer, value_.redundantCopies)
        // Both retentions are written through the shared Retention adapter under the same keys
        // that fromJson reads, so a written definition can be read back.
        writer.name("existing_versions")
        datasetDefinitionRetentionAdapter.toJson(writer, value_.existingVersions)
        writer.name("removed_versions")
        datasetDefinitionRetentionAdapter.toJson(writer, value_.removedVersions)
        writer.name("created")
        instantAdapter.toJson(writer, value_.created)
        writer.name("updated")
        instantAdapter.toJson(writer, value_.updated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DatasetDefinition)"
}
