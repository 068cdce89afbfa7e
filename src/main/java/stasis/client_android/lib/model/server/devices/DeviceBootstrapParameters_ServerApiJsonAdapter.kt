/*
 * Converts the API server block, four required strings, between JSON and
 * DeviceBootstrapParameters.ServerApi. fromJson buffers url, user, user_salt and device in
 * nullable locals so key order does not matter, skips unknown keys and checks presence only after
 * endObject; toJson writes them back in a fixed order under the JSON names.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes the API server settings of the bootstrap parameters.
 */
class DeviceBootstrapParameters_ServerApiJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.ServerApi>() {
    /**
     * Position in this list is the branch number in fromJson; keep the two in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "user", "user_salt", "device")
    /**
     * One String adapter serves all four fields; none is parsed further, so a malformed url is
     * accepted here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.ServerApi {
        var url: String? = null
        var user: String? = null
        var userSalt: String? = null
        var device: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                1 -> user = stringAdapter.fromJson(reader) ?: throw unexpectedNull("user", "user", reader)
                // The error names both "userSalt" and "user_salt".
                2 -> userSalt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userSalt", "user_salt", reader)
                3 -> device = stringAdapter.fromJson(reader) ?: throw unexpectedNull("device", "device", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    // Skipping the value keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example a block without "device" passes the loop and throws here.
        return DeviceBootstrapParameters.ServerApi(
            url = url ?: throw missingProperty("url", "url", reader),
            user = user ?: throw missingProperty("user", "user", reader),
            userSalt = userSalt ?: throw missingProperty("userSalt", "user_salt", reader),
            device = device ?: throw missingProperty("device", "device", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeviceBootstrapParameters.ServerApi?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        // Written as "user_salt", the same key fromJson reads.
        writer.name("user_salt")
        stringAdapter.toJson(writer, value_.userSalt)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.ServerApi)"
}
