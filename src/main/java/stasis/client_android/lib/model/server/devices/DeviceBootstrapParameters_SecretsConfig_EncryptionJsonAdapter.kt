/*
 * Converts the encryption section of the secrets configuration, a JSON object with the keys file,
 * metadata and device_secret, into its Kotlin form and back. Each key holds a nested object, and
 * each is delegated to its own adapter fetched from Moshi when this adapter is constructed; the
 * file and device_secret adapters appear in this document and handle key and IV sizes. This class
 * only dispatches keys, skips unrecognised ones and requires all three entries to be present and
 * non-null. Output always lists file, metadata and device_secret in that order.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DeviceBootstrapParameters_SecretsConfig_EncryptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption>() {
    /**
     * The index returned by selectName follows this list, so file is 0, metadata is 1 and
     * device_secret is 2 in fromJson.
     */
    val options: Options = Options.of("file", "metadata", "device_secret")

    val fileAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.File> = moshi.adapter(
        DeviceBootstrapParameters.SecretsConfig.Encryption.File::class.java, emptySet<Annotation>(), "file"
    )

    val metadataAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.Metadata> = moshi.adapter(
        DeviceBootstrapParameters.SecretsConfig.Encryption.Metadata::class.java, emptySet<Annotation>(), "metadata"
    )

    /**
     * The JSON key device_secret maps to the Kotlin property deviceSecret; the name passed here is
     * the camelCase property name.
     */
    val deviceSecretAdapter: JsonAdapter<DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret> =
        moshi.adapter(
            DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret::class.java, emptySet<Annotation>(),
            "deviceSecret"
        )

    /**
     * Consumes one JSON object and collects the three nested values; for
     * {"metadata":{...},"file":{...}} the loop ends with deviceSecret still null, so construction
     * throws missingProperty for deviceSecret and device_secret. Unknown keys take the -1 branch
     * and both their name and value are skipped.
     */
    override fun fromJson(reader: JsonReader): DeviceBootstrapParameters.SecretsConfig.Encryption? {
        var file: DeviceBootstrapParameters.SecretsConfig.Encryption.File? = null
        var metadata: DeviceBootstrapParameters.SecretsConfig.Encryption.Metadata? = null
        var deviceSecret: DeviceBootstrapParameters.SecretsConfig.Encryption.DeviceSecret? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names the property as file_ while the JSON key stays file, so messages
                // for this entry show those two spellings.
                0 -> file = fileAdapter.fromJson(reader)
                    ?: throw unexpectedNull("file_", "file", reader)
                1 -> metadata = metadataAdapter.fromJson(reader)
                    ?: throw unexpectedNull("metadata", "metadata", reader)
                2 -> deviceSecret = deviceSecretAdapter.fromJson(reader)
                    ?: throw unexpectedNull("deviceSecret", "device_secret", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceBootstrapParameters.SecretsConfig.Encryption(
            file = file ?: throw missingProperty("file_", "file", reader),
            metadata = metadata ?: throw missingProperty("metadata", "metadata", reader),
            deviceSecret = deviceSecret ?: throw missingProperty("deviceSecret", "device_secret", reader)
        )
    }

    /**
     * Throws on null instead of emitting JSON null, then writes each section through its nested
     * adapter in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value: DeviceBootstrapParameters.SecretsConfig.Encryption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("file")
        fileAdapter.toJson(writer, value.file)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("device_secret")
        deviceSecretAdapter.toJson(writer, value.deviceSecret)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceBootstrapParameters.SecretsConfig.Encryption)"
}
