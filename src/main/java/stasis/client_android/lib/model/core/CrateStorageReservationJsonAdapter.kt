/*
 * Converts a CrateStorageReservation to and from JSON with Moshi. One UUID adapter serves id,
 * crate, origin and target, and long and int adapters serve size and copies. fromJson accepts the
 * names in any order and builds the reservation only after the object has ended and all six fields
 * were seen with non-null values. toJson writes the six fields in declaration order. The delegate
 * adapters come from the Moshi instance passed to the constructor.
 */
package stasis.client_android.lib.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.UUID

/**
 * Reads and writes a crate storage reservation; every field is required and non-null.
 */
class CrateStorageReservationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CrateStorageReservation>() {
    /**
     * selectName returns the index into this list, from 0 for id up to 5 for target, which matches
     * the when branches below. It returns -1 for any name not listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "crate", "size", "copies", "origin", "target")
    private val uUIDAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "id")
    /**
     * Uses the primitive long adapter, so a fractional number such as 1.5, or one too large for a
     * long, fails in the delegate instead of being rounded.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "size")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "copies")

    override fun fromJson(reader: JsonReader): CrateStorageReservation {
        // A null local means the key has not been seen yet. Because a JSON null is rejected as
        // soon as it is read, a local that is still null after the loop always means a missing
        // key.
        var id: UUID? = null
        var crate: UUID? = null
        var size: Long? = null
        var copies: Int? = null
        var origin: UUID? = null
        var target: UUID? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> crate = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("crate", "crate", reader)
                2 -> size = longAdapter.fromJson(reader) ?: throw unexpectedNull("size", "size", reader)
                // copies is read as an int, so a value above Int.MAX_VALUE fails here even though
                // size accepts long values.
                3 -> copies = intAdapter.fromJson(reader) ?: throw unexpectedNull("copies", "copies", reader)
                4 -> origin = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("origin", "origin", reader)
                5 -> target = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("target", "target", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first absent field, in the order listed here, is the one missingProperty reports.
        // For example, JSON that holds only id and crate fails on size.
        return CrateStorageReservation(
            id = id ?: throw missingProperty("id", "id", reader),
            crate = crate ?: throw missingProperty("crate", "crate", reader),
            size = size ?: throw missingProperty("size", "size", reader),
            copies = copies ?: throw missingProperty("copies", "copies", reader),
            origin = origin ?: throw missingProperty("origin", "origin", reader),
            target = target ?: throw missingProperty("target", "target", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CrateStorageReservation?,
    ) {
        // A null reservation is rejected. Wrapping the adapter with nullSafe makes it write a JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("crate")
        uUIDAdapter.toJson(writer, value_.crate)
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("copies")
        intAdapter.toJson(writer, value_.copies)
        writer.name("origin")
        uUIDAdapter.toJson(writer, value_.origin)
        writer.name("target")
        uUIDAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CrateStorageReservation)"
}
