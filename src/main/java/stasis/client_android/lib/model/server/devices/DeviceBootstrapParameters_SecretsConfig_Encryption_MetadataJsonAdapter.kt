/*
 * Converts the encryption metadata of device bootstrap parameters between a JSON object with keys
 * key_size and iv_size and a Metadata holding two integers. fromJson collects each key into a
 * nullable local while walking the object and builds Metadata only after the object is closed, so
 * missing keys are detected then. toJson writes both keys in a fixed order. The option table and
 * integer adapter are created once per adapter and shared by both directions.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeviceBootstrapParameters_SecretsConfig_Encryption_MetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.Metadata>() {
    /**
     * The index order here is what selectName returns and what the when branches match: key_size
     * is 0 and iv_size is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key_size", "iv_size")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "keySize")

    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Encryption.Metadata {
        var keySize: Int? = null
        var ivSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"key_size":16,"iv_size":12,"x":true} selects 0, then 1, then -1, so x is
            // skipped and Metadata(16, 12) results. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> keySize =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "keySize",
                        "key_size",
                        reader,
                    )

                1 -> ivSize =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "ivSize",
                        "iv_size",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key that never appeared leaves its local null and fails below as a missing property.
        // An explicit JSON null has already failed inside the loop through unexpectedNull.
        reader.endObject()
        return DeviceBootstrapParameters.SecretsConfig.Encryption.Metadata(
            keySize =
                keySize
                    ?: throw missingProperty("keySize", "key_size", reader),
            ivSize =
                ivSize
                    ?: throw missingProperty("ivSize", "iv_size", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeviceBootstrapParameters.SecretsConfig.Encryption.Metadata?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key_size")
        intAdapter.toJson(writer, value_.keySize)
        writer.name("iv_size")
        intAdapter.toJson(writer, value_.ivSize)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Encryption.Metadata)"
}
