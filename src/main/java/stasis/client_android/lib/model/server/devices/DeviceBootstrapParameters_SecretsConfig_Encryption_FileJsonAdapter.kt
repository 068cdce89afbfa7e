/*
 * Reads and writes the file encryption settings as a JSON object with the integer keys key_size
 * and iv_size, which become keySize and ivSize. It has the same JSON shape as the device secret
 * settings, but it produces a separate Kotlin type. One Int adapter obtained from Moshi handles
 * both values. Unknown keys are skipped, and an explicit null or a missing key raises an error.
 * Writing emits key_size first and iv_size second.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceBootstrapParameters_SecretsConfig_Encryption_FileJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.File>() {
    /**
     * The order here decides the indices 0 and 1 that fromJson matches on.
     */
    val options: Options = Options.of("key_size", "iv_size")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "keySize"
    )

    /**
     * Returns a value only after both sizes are seen; {"key_size":16} throws missingProperty for
     * ivSize and iv_size once the object is closed. A duplicate key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Encryption.File? {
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

        return DeviceBootstrapParameters.SecretsConfig.Encryption.File(
            keySize = keySize ?: throw missingProperty("keySize", "key_size", reader),
            ivSize = ivSize ?: throw missingProperty("ivSize", "iv_size", reader)
        )
    }

    /**
     * Rejects null, then writes both sizes with the shared Int adapter in a fixed key order.
     */
    override fun toJson(
        writer: JsonWriter,
        value: DeviceBootstrapParameters.SecretsConfig.Encryption.File?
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
        "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Encryption.File)"
}
