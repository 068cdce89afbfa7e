/*
 * Maps a server core entry of device bootstrap parameters to and from a JSON object with the keys
 * address and node_id. Both keys are read and written through one shared String adapter. Reading
 * collects each key into a nullable local, skips unknown keys and constructs ServerCore only once
 * the object is closed. Writing emits both keys in a fixed order.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeviceBootstrapParameters_ServerCoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.ServerCore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "node_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.ServerCore {
        var address: String? = null
        var nodeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for address, 1 for node_id and -1 for any other key, following
            // the order given to Options.of. The order of keys in the input does not matter, so
            // {"node_id":"n","address":"a"} reads the same as the reverse.
            when (reader.selectName(options)) {
                0 -> address =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "address",
                        "address",
                        reader,
                    )

                1 -> nodeId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nodeId",
                        "node_id",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceBootstrapParameters.ServerCore(
            address =
                address
                    ?: throw missingProperty("address", "address", reader),
            nodeId =
                nodeId
                    ?: throw missingProperty("nodeId", "node_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeviceBootstrapParameters.ServerCore?,
    ) {
        // Only non-null values are written. A caller holding a nullable ServerCore has to wrap
        // this adapter with nullSafe(), or this throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("node_id")
        stringAdapter.toJson(writer, value_.nodeId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.ServerCore)"
}
