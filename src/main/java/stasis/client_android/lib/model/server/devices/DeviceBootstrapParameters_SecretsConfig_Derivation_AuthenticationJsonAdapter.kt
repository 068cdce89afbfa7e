/*
 * Converts the authentication secret derivation settings between JSON and the nested
 * Derivation.Authentication class. fromJson reads a boolean, two ints and a string into nullable
 * locals in any key order, skipping unknown keys, and requires all four after endObject; toJson
 * writes them back under their snake_case names in a fixed order.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes the authentication secret derivation settings.
 */
class DeviceBootstrapParameters_SecretsConfig_Derivation_AuthenticationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication>() {
    /**
     * A name's index here is its branch number below, so the names and branches change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "secret_size", "iterations", "salt_prefix")
    /**
     * Boolean::class.javaPrimitiveType is boolean's class and is never null for Boolean, so the !!
     * cannot throw.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    /**
     * One Int adapter serves both secretSize and iterations.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "secretSize")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "saltPrefix")

    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication {
        // The boolean and ints are held nullable so an absent key can be told apart from false or
        // zero.
        var enabled: Boolean? = null
        var secretSize: Int? = null
        var iterations: Int? = null
        var saltPrefix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled", reader)
                // unexpectedNull names both "secretSize" and "secret_size", so errors show both
                // spellings.
                1 -> secretSize = intAdapter.fromJson(reader) ?: throw unexpectedNull("secretSize", "secret_size", reader)
                2 -> iterations = intAdapter.fromJson(reader) ?: throw unexpectedNull("iterations", "iterations", reader)
                3 -> saltPrefix = stringAdapter.fromJson(reader) ?: throw unexpectedNull("saltPrefix", "salt_prefix", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "enabled" is an error like the others; the flag has no default.
        return DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication(
            enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
            secretSize = secretSize ?: throw missingProperty("secretSize", "secret_size", reader),
            iterations = iterations ?: throw missingProperty("iterations", "iterations", reader),
            saltPrefix = saltPrefix ?: throw missingProperty("saltPrefix", "salt_prefix", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("secret_size")
        intAdapter.toJson(writer, value_.secretSize)
        writer.name("iterations")
        intAdapter.toJson(writer, value_.iterations)
        writer.name("salt_prefix")
        stringAdapter.toJson(writer, value_.saltPrefix)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Derivation.Authentication)"
}
