/*
 * Converts a ServiceDiscoveryRequest to and from JSON with Moshi, mapping the property
 * isInitialRequest to the key is_initial_request. fromJson reads both fields in any order into
 * nullable locals and builds the request only when both were present and non-null. toJson writes
 * the two fields in a fixed order. The delegate adapters are looked up once from the given Moshi
 * instance when this adapter is built.
 */
package stasis.client_android.lib.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes a service discovery request.
 */
class ServiceDiscoveryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceDiscoveryRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so changing this order
     * requires changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("is_initial_request", "attributes")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isInitialRequest")
    private val mapStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): ServiceDiscoveryRequest {
        var isInitialRequest: Boolean? = null
        var attributes: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once through unexpectedNull, while a missing key is caught
                // after the loop through missingProperty. If a key appears twice, the last value
                // wins.
                0 -> isInitialRequest = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isInitialRequest", "is_initial_request", reader)
                1 -> attributes = mapStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceDiscoveryRequest(
            isInitialRequest = isInitialRequest ?: throw missingProperty("isInitialRequest", "is_initial_request", reader),
            attributes = attributes ?: throw missingProperty("attributes", "attributes", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ServiceDiscoveryRequest?,
    ) {
        if (value_ == null) {
            // A null request is rejected. Wrapping the adapter with nullSafe makes it write a JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_initial_request")
        booleanAdapter.toJson(writer, value_.isInitialRequest)
        writer.name("attributes")
        mapStringStringAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceDiscoveryRequest)"
}
