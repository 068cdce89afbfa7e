/*
 * Reads and writes the device secret encryption settings as a JSON object with two integer keys,
 * key_size and iv_size, mapped to keySize and ivSize. A single Int adapter from Moshi decodes and
 * encodes both numbers. The reader ignores extra keys, fails on an explicit null and fails if
 * either key is absent. The writer always emits key_size before iv_size.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceBootstrapParameters_SecretsConfig_Encryption_DeviceSecretJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret>() {
    /**
     * selectName returns 0 for key_size and 1 for iv_size, matching the branches below.
     */
    val options: Options = Options.of("key_size", "iv_size")

    /**
     * Shared by both fields; the name given here is only the first property it serves.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "keySize"
    )

    /**
     * For {"iv_size":12,"key_size":32} the loop runs branch 1 then 0 and builds keySize 32, ivSize
     * 12. The values are taken as decoded, with no check that they are positive.
     */
    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret? {
        var keySize: Int? = null
        var ivSize: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> keySize = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("keySize", "key_size", reader)
                1 -> ivSize = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("ivSize", "iv_size", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret(
            keySize = keySize ?: throw missingProperty("keySize", "key_size", reader),
            ivSize = ivSize ?: throw missingProperty("ivSize", "iv_size", reader)
        )
    }

    /**
     * Null input raises NullPointerException; callers needing null support should use nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value: DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key_size")
        intAdapter.toJson(writer, value.keySize)
        writer.name("iv_size")
        intAdapter.toJson(writer, value.ivSize)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret)"
}
