/*
 * Reads and writes the derivation part of the secrets configuration as a JSON object holding an
 * encryption entry and an authentication entry. Both entries are nested objects whose conversion
 * is delegated to adapters resolved from Moshi when this adapter is built, so these adapters form
 * a chain from the outer secrets configuration down to the leaf settings. Parsing tolerates extra
 * keys and any key order, but both entries are mandatory. Serialisation always writes encryption
 * first and authentication second.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceBootstrapParameters_SecretsConfig_DerivationJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation>() {
    /**
     * The order of these names fixes the indices that selectName returns and that the when in
     * fromJson matches against.
     */
    val options: Options = Options.of("encryption", "authentication")

    val encryptionAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption> =
        moshi.adapter(
            DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption::class.java, emptySet<Annotation>(),
            "encryption"
        )

    val authenticationAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication> =
        moshi.adapter(
            DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication::class.java, emptySet<Annotation>(),
            "authentication"
        )

    /**
     * Locals start as null and serve as presence markers: a key that never appears leaves its
     * local null, which is reported by missingProperty after the whole object is consumed. For
     * {"authentication":{...},"encryption":{...}} the branches run 1 then 0, so key order in the
     * input does not matter. If a key appears twice, the second value wins.
     */
    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Derivation? {
        var encryption: DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption? = null
        var authentication: DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> encryption = encryptionAdapter.fromJson(reader)
                    ?: throw unexpectedNull("encryption", "encryption", reader)
                // A JSON null here is treated as an error rather than as an absent value, so
                // {"authentication":null} fails even before the encryption key is checked.
                1 -> authentication = authenticationAdapter.fromJson(reader)
                    ?: throw unexpectedNull("authentication", "authentication", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceBootstrapParameters.SecretsConfig.Derivation(
            encryption = encryption ?: throw missingProperty("encryption", "encryption", reader),
            authentication = authentication ?: throw missingProperty("authentication", "authentication", reader)
        )
    }

    /**
     * Rejects null outright, then writes both entries through their nested adapters; the parent
     * adapter's reader accepts this fixed order as well as any other.
     */
    override fun toJson(writer: JsonWriter, value: DeviceBootstrapParameters.SecretsConfig.Derivation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("encryption")
        encryptionAdapter.toJson(writer, value.encryption)
        writer.name("authentication")
        authenticationAdapter.toJson(writer, value.authentication)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Derivation)"
}
