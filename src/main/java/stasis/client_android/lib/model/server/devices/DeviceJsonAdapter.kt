/*
 * Reads and writes a Device as a JSON object of eight keys, using one Moshi adapter per field
 * type. The UUID adapter serves id, node and owner, and the Instant adapter serves created and
 * updated. fromJson records each recognised key in a nullable local and drops unknown keys. After
 * the object closes it builds the Device, throwing for any required field that never appeared.
 * limits is the one optional field: it is accepted as null or absent on reading and passed through
 * unchanged on writing, while toJson always emits all eight keys in the order declared in options.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.Instant
import java.util.UUID

class DeviceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Device>() {
    /**
     * Positions in this list are the indices matched by the when branches in fromJson, so
     * reordering or inserting a name here requires renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "node",
            "owner",
            "active",
            "limits",
            "created",
            "updated",
        )
    private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The primitive boolean type is requested, matching the non-null active field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "active")
    private val limitsAdapter: JsonAdapter<Device.Limits> = moshi.adapter(Device.Limits::class.java, emptySet(), "limits")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "created")

    override fun fromJson(reader: JsonReader): Device {
        var id: UUID? = null
        var name: String? = null
        var node: UUID? = null
        var owner: UUID? = null
        var active: Boolean? = null
        var limits: Device.Limits? = null
        var created: Instant? = null
        var updated: Instant? = null
        reader.beginObject()
        // The loop runs until the object ends. Each branch both consumes the value and assigns it,
        // so a key seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    uuidAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                1 -> name =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )

                2 -> node =
                    uuidAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "node",
                        "node",
                        reader,
                    )

                3 -> owner =
                    uuidAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "owner",
                        "owner",
                        reader,
                    )

                4 -> active =
                    booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "active",
                        "active",
                        reader,
                    )

                // Unlike every other branch there is no null check here, so "limits": null leaves
                // limits null, just like an absent key.
                5 -> limits = limitsAdapter.fromJson(reader)
                6 -> created =
                    instantAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "created",
                        "created",
                        reader,
                    )

                7 -> updated =
                    instantAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "updated",
                        "updated",
                        reader,
                    )

                -1 -> {
                    // selectName consumes no name when it returns -1, so the name and then its
                    // value are skipped explicitly to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with id, name, node, owner, active and created but no updated passes the
        // loop, then throws missingProperty for updated here. Omitting limits still yields a
        // Device with limits = null.
        return Device(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            node = node ?: throw missingProperty("node", "node", reader),
            owner = owner ?: throw missingProperty("owner", "owner", reader),
            active = active ?: throw missingProperty("active", "active", reader),
            limits = limits,
            created = created ?: throw missingProperty("created", "created", reader),
            updated = updated ?: throw missingProperty("updated", "updated", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Device?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        uuidAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("node")
        uuidAdapter.toJson(writer, value_.node)
        writer.name("owner")
        uuidAdapter.toJson(writer, value_.owner)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        // limits is written even when null, by handing limitsAdapter whatever value the Device
        // holds.
        writer.name("limits")
        limitsAdapter.toJson(writer, value_.limits)
        writer.name("created")
        instantAdapter.toJson(writer, value_.created)
        writer.name("updated")
        instantAdapter.toJson(writer, value_.updated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Device)"
}
