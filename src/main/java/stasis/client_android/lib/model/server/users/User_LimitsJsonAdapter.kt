/*
 * Converts User.Limits to and from a JSON object with six required keys. fromJson reads them in
 * any order, skips unknown keys and builds the object after endObject; toJson writes them in
 * declaration order. It has the same layout as the device limits adapter with max_devices added at
 * the front, which shifts every later index by one.
 */
package stasis.client_android.lib.model.server.users

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Duration

/**
 * Reads and writes a user's limits; every field is required and non-null.
 */
class User_LimitsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<User.Limits>() {
    /**
     * selectName returns the position of a key in this list, so the branches 0 to 5 in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("max_devices", "max_crates", "max_storage", "max_storage_per_crate", "max_retention", "min_retention")
    /**
     * One Long adapter serves the four counts and sizes, and durationAdapter serves both retention
     * values.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "maxDevices")
    private val durationAdapter: JsonAdapter<Duration> =
        moshi.adapter(Duration::class.java, emptySet(), "maxRetention")

    /**
     * A JSON null throws at once through unexpectedNull, while an absent key throws through
     * missingProperty only once the whole object has been read. If a key repeats, the last value
     * wins. For example, {"max_devices": 2, "max_crates": 5} sets two locals, then fails on
     * max_storage after endObject.
     */
    override fun fromJson(reader: JsonReader): User.Limits {
        var maxDevices: Long? = null
        var maxCrates: Long? = null
        var maxStorage: Long? = null
        var maxStoragePerCrate: Long? = null
        var maxRetention: Duration? = null
        var minRetention: Duration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> maxDevices = longAdapter.fromJson(reader) ?: throw unexpectedNull("maxDevices", "max_devices", reader)
                1 -> maxCrates = longAdapter.fromJson(reader) ?: throw unexpectedNull("maxCrates", "max_crates", reader)
                2 -> maxStorage = longAdapter.fromJson(reader) ?: throw unexpectedNull("maxStorage", "max_storage", reader)
                3 -> maxStoragePerCrate = longAdapter.fromJson(reader) ?: throw unexpectedNull("maxStoragePerCrate", "max_storage_per_crate", reader)
                4 -> maxRetention = durationAdapter.fromJson(reader) ?: throw unexpectedNull("maxRetention", "max_retention", reader)
                5 -> minRetention = durationAdapter.fromJson(reader) ?: throw unexpectedNull("minRetention", "min_retention", reader)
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
        return User.Limits(
            maxDevices = maxDevices ?: throw missingProperty("maxDevices", "max_devices", reader),
            maxCrates = maxCrates ?: throw missingProperty("maxCrates", "max_crates", reader),
            maxStorage = maxStorage ?: throw missingProperty("maxStorage", "max_storage", reader),
            maxStoragePerCrate = maxStoragePerCrate ?: throw missingProperty("maxStoragePerCrate", "max_storage_per_crate", reader),
            maxRetention = maxRetention ?: throw missingProperty("maxRetention", "max_retention", reader),
            minRetention = minRetention ?: throw missingProperty("minRetention", "min_retention", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: User.Limits?,
    ) {
        // Writing null is refused; wrap the adapter with nullSafe() where the limits may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_devices")
        longAdapter.toJson(writer, value_.maxDevices)
        writer.name("max_crates")
        longAdapter.toJson(writer, value_.maxCrates)
        writer.name("max_storage")
        longAdapter.toJson(writer, value_.maxStorage)
        writer.name("max_storage_per_crate")
        longAdapter.toJson(writer, value_.maxStoragePerCrate)
        writer.name("max_retention")
        durationAdapter.toJson(writer, value_.maxRetention)
        writer.name("min_retention")
        durationAdapter.toJson(writer, value_.minRetention)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User.Limits)"
}
