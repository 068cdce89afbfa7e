/*
 * Converts the authentication block between JSON and DeviceBootstrapParameters.Authentication.
 * fromJson gathers the three strings and the nested scopes object in nullable locals so key order
 * does not matter, skips unknown keys and builds the value only after endObject; an explicit null
 * throws at once and an absent key after the loop. toJson writes all four keys back in a fixed
 * order, the client secret included.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes the OAuth client settings of the bootstrap parameters.
 */
class DeviceBootstrapParameters_AuthenticationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.Authentication>() {
    /**
     * Position in this list is the branch number in fromJson, so names and branches change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token_endpoint", "client_id", "client_secret", "scopes")
    /**
     * One String adapter serves the endpoint, client id and client secret.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tokenEndpoint")
    /**
     * The nested scopes object is read and written by its own adapter obtained from Moshi.
     */
    private val deviceBootstrapParametersAuthenticationScopesAdapter: JsonAdapter<DeviceBootstrapParameters.Authentication.Scopes> =
        moshi.adapter(DeviceBootstrapParameters.Authentication.Scopes::class.java, emptySet(), "scopes")

    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.Authentication {
        var tokenEndpoint: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var scopes: DeviceBootstrapParameters.Authentication.Scopes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tokenEndpoint = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tokenEndpoint", "token_endpoint", reader)
                1 -> clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientId", "client_id", reader)
                // Only null is rejected; an empty string passes, as the values are checked for
                // presence and nothing else.
                2 -> clientSecret = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientSecret", "client_secret", reader)
                3 -> scopes = deviceBootstrapParametersAuthenticationScopesAdapter.fromJson(reader) ?: throw unexpectedNull("scopes", "scopes", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example a block without "scopes" throws here, naming "scopes".
        return DeviceBootstrapParameters.Authentication(
            tokenEndpoint = tokenEndpoint ?: throw missingProperty("tokenEndpoint", "token_endpoint", reader),
            clientId = clientId ?: throw missingProperty("clientId", "client_id", reader),
            clientSecret = clientSecret ?: throw missingProperty("clientSecret", "client_secret", reader),
            scopes = scopes ?: throw missingProperty("scopes", "scopes", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeviceBootstrapParameters.Authentication?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out under their JSON names, so this output reads back through fromJson.
        writer.beginObject()
        writer.name("token_endpoint")
        stringAdapter.toJson(writer, value_.tokenEndpoint)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("scopes")
        deviceBootstrapParametersAuthenticationScopesAdapter.toJson(writer, value_.scopes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.Authentication)"
}
