/*
 * Converts the top-level bootstrap parameters between JSON and DeviceBootstrapParameters by
 * delegating each of its four nested objects to an adapter fetched from Moshi at construction.
 * fromJson buffers them in nullable locals as keys arrive in any order, skips unknown keys and
 * builds the result after endObject; an explicit null throws at once and a missing key after the
 * loop, each error naming both the Kotlin property and the JSON key. toJson writes the four keys
 * in a fixed order under their snake_case names.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes the bootstrap parameters; the nested objects go to their own adapters.
 */
class DeviceBootstrapParametersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters>() {
    /**
     * A name's index in this list is its branch number in fromJson's when, so the two must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("authentication", "server_api", "server_core", "secrets")
    private val deviceBootstrapParametersAuthenticationAdapter: JsonAdapter<DeviceBootstrapParameters.Authentication> =
        moshi.adapter(DeviceBootstrapParameters.Authentication::class.java, emptySet(), "authentication")
    private val deviceBootstrapParametersServerApiAdapter: JsonAdapter<DeviceBootstrapParameters.ServerApi> =
        moshi.adapter(DeviceBootstrapParameters.ServerApi::class.java, emptySet(), "serverApi")
    private val deviceBootstrapParametersServerCoreAdapter: JsonAdapter<DeviceBootstrapParameters.ServerCore> =
        moshi.adapter(DeviceBootstrapParameters.ServerCore::class.java, emptySet(), "serverCore")
    private val deviceBootstrapParametersSecretsConfigAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig> =
        moshi.adapter(DeviceBootstrapParameters.SecretsConfig::class.java, emptySet(), "secrets")

    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters {
        var authentication: DeviceBootstrapParameters.Authentication? = null
        var serverApi: DeviceBootstrapParameters.ServerApi? = null
        var serverCore: DeviceBootstrapParameters.ServerCore? = null
        var secrets: DeviceBootstrapParameters.SecretsConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> authentication = deviceBootstrapParametersAuthenticationAdapter.fromJson(reader) ?: throw unexpectedNull("authentication", "authentication", reader)
                // unexpectedNull takes the Kotlin name first and the JSON name second, here
                // "serverApi" and "server_api", so the error shows both.
                1 -> serverApi = deviceBootstrapParametersServerApiAdapter.fromJson(reader) ?: throw unexpectedNull("serverApi", "server_api", reader)
                2 -> serverCore = deviceBootstrapParametersServerCoreAdapter.fromJson(reader) ?: throw unexpectedNull("serverCore", "server_core", reader)
                3 -> secrets = deviceBootstrapParametersSecretsConfigAdapter.fromJson(reader) ?: throw unexpectedNull("secrets", "secrets", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response missing, for example, "secrets" gets through the loop and throws here naming
        // "secrets".
        return DeviceBootstrapParameters(
            authentication = authentication ?: throw missingProperty("authentication", "authentication", reader),
            serverApi = serverApi ?: throw missingProperty("serverApi", "server_api", reader),
            serverCore = serverCore ?: throw missingProperty("serverCore", "server_core", reader),
            secrets = secrets ?: throw missingProperty("secrets", "secrets", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeviceBootstrapParameters?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, not the Kotlin ones, so the output reads back
        // through fromJson.
        writer.beginObject()
        writer.name("authentication")
        deviceBootstrapParametersAuthenticationAdapter.toJson(writer, value_.authentication)
        writer.name("server_api")
        deviceBootstrapParametersServerApiAdapter.toJson(writer, value_.serverApi)
        writer.name("server_core")
        deviceBootstrapParametersServerCoreAdapter.toJson(writer, value_.serverCore)
        writer.name("secrets")
        deviceBootstrapParametersSecretsConfigAdapter.toJson(writer, value_.secrets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters)"
}
