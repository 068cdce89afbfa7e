/*
 * Converts the secrets configuration of device bootstrap parameters to and from a JSON object with
 * exactly two recognised keys, derivation and encryption. The adapter holds no nested parsing
 * logic of its own: it looks up one adapter per nested type from the supplied Moshi instance at
 * construction and hands each value to it. Its own job is to route keys, skip unknown ones and
 * insist that both values are present and non-null before building the result. Writing emits both
 * keys in a fixed order.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceBootstrapParameters_SecretsConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceBootstrapParameters.SecretsConfig>() {
    /**
     * Positions are significant: selectName returns 0 for derivation and 1 for encryption, and the
     * when branches in fromJson rely on those indices, so reordering these names means reordering
     * the branches too.
     */
    val options: Options = Options.of("derivation", "encryption")

    val derivationAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation> =
        moshi.adapter(
            DeviceBootstrapParameters.SecretsConfig.Derivation::class.java, emptySet<Annotation>(),
            "derivation"
        )

    val encryptionAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption> =
        moshi.adapter(
            DeviceBootstrapParameters.SecretsConfig.Encryption::class.java, emptySet<Annotation>(),
            "encryption"
        )

    /**
     * Reads the object key by key; for input {"derivation":{...},"extra":1,"encryption":{...}}
     * selectName yields 0, -1, 1, so "extra" is skipped with its value. A repeated known key
     * simply overwrites the earlier result. An explicit null fails at once through unexpectedNull,
     * while an absent key fails only after endObject through missingProperty.
     */
    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig? {
        var derivation: DeviceBootstrapParameters.SecretsConfig.Derivation? = null
        var encryption: DeviceBootstrapParameters.SecretsConfig.Encryption? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> derivation = derivationAdapter.fromJson(reader)
                    ?: throw unexpectedNull("derivation", "derivation", reader)
                1 -> encryption = encryptionAdapter.fromJson(reader)
                    ?: throw unexpectedNull("encryption", "encryption", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceBootstrapParameters.SecretsConfig(
            derivation = derivation ?: throw missingProperty("derivation", "derivation", reader),
            encryption = encryption ?: throw missingProperty("encryption", "encryption", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null; callers that may hold null
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DeviceBootstrapParameters.SecretsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("derivation")
        derivationAdapter.toJson(writer, value.derivation)
        writer.name("encryption")
        encryptionAdapter.toJson(writer, value.encryption)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig)"
}
