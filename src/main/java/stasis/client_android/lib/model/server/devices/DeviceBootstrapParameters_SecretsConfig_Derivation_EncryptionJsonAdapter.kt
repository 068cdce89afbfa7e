/*
 * Maps the encryption derivation settings between Kotlin and a JSON object with the snake_case
 * keys secret_size, iterations and salt_prefix, which become the properties secretSize, iterations
 * and saltPrefix. Two integer settings share a single Int adapter and the prefix uses a String
 * adapter, both taken from Moshi at construction. All three keys are required on read and non-null
 * values are enforced, while unknown keys are ignored. On write the three keys are emitted in the
 * order listed.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceBootstrapParameters_SecretsConfig_Derivation_EncryptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption>() {
    /**
     * Indices 0, 1 and 2 correspond to secret_size, iterations and salt_prefix and must stay
     * aligned with the when branches in fromJson.
     */
    val options: Options = Options.of("secret_size", "iterations", "salt_prefix")

    /**
     * One Int adapter decodes both secret_size and iterations, so a change in how integers are
     * read affects both keys at once.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "secretSize"
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(),
        "saltPrefix"
    )

    /**
     * Boxed Int? locals distinguish absent from zero:
     * {"secret_size":32,"iterations":0,"salt_prefix":"p"} builds a value with iterations 0,
     * whereas omitting iterations throws missingProperty naming both iterations and the JSON key.
     * No range checks are applied, so negative or zero sizes pass through unchanged.
     */
    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption? {
        var secretSize: Int? = null
        var iterations: Int? = null
        var saltPrefix: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> secretSize = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("secretSize", "secret_size", reader)
                1 -> iterations = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("iterations", "iterations", reader)
                2 -> saltPrefix = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("saltPrefix", "salt_prefix", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption(
            secretSize = secretSize ?: throw missingProperty("secretSize", "secret_size", reader),
            iterations = iterations ?: throw missingProperty("iterations", "iterations", reader),
            saltPrefix = saltPrefix ?: throw missingProperty("saltPrefix", "salt_prefix", reader)
        )
    }

    /**
     * Writes the three properties under their snake_case names so the output can be read back by
     * fromJson above.
     */
    override fun toJson(writer: JsonWriter, value: DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("secret_size")
        intAdapter.toJson(writer, value.secretSize)
        writer.name("iterations")
        intAdapter.toJson(writer, value.iterations)
        writer.name("salt_prefix")
        stringAdapter.toJson(writer, value.saltPrefix)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Derivation.Encryption)"
}
