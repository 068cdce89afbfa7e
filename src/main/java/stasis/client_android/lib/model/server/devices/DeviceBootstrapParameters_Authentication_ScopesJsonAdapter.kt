/*
 * Converts the scopes object, two required strings "api" and "core", between JSON and
 * Authentication.Scopes; fromJson buffers both so their order does not matter, skips other keys
 * and checks presence after endObject, while toJson writes api then core.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes the token scopes for the API and core servers.
 */
class DeviceBootstrapParameters_Authentication_ScopesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.Authentication.Scopes>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("api", "core")
    /**
     * One String adapter serves both scopes.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "api")

    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.Authentication.Scopes {
        var api: String? = null
        var core: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null scope throws at once, naming the Kotlin and JSON keys.
                0 -> api = stringAdapter.fromJson(reader) ?: throw unexpectedNull("api", "api", reader)
                1 -> core = stringAdapter.fromJson(reader) ?: throw unexpectedNull("core", "core", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    // Skipping the value too leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body holding only "api" passes the loop and throws here for "core".
        return DeviceBootstrapParameters.Authentication.Scopes(
            api = api ?: throw missingProperty("api", "api", reader),
            core = core ?: throw missingProperty("core", "core", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeviceBootstrapParameters.Authentication.Scopes?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api")
        stringAdapter.toJson(writer, value_.api)
        writer.name("core")
        stringAdapter.toJson(writer, value_.core)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.Authentication.Scopes)"
}
