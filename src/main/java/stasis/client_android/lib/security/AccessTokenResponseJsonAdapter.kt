/*
 * Converts AccessTokenResponse to and from the JSON of a token endpoint reply. access_token,
 * expires_in and scope must be present and non-null. refresh_token is taken from stringAdapter
 * without a check, so an absent key and a JSON null both give a null refreshToken. One String
 * adapter serves all three string keys.
 */
package stasis.client_android.lib.security

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes a token endpoint response; refresh_token may be absent or null.
 */
class AccessTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessTokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "refresh_token", "expires_in", "scope")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiresIn")

    /**
     * For example, {"access_token": "a", "expires_in": 3600, "scope": "s"} yields refreshToken
     * null and expiresIn 3600, while dropping scope throws missingProperty after endObject.
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AccessTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null
        var scope: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken", "access_token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                2 -> expiresIn = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiresIn", "expires_in", reader)
                3 -> scope = stringAdapter.fromJson(reader) ?: throw unexpectedNull("scope", "scope", reader)
                -1 -> {
                    // Unknown names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccessTokenResponse(
            accessToken = accessToken ?: throw missingProperty("accessToken", "access_token", reader),
            refreshToken = refreshToken,
            expiresIn = expiresIn ?: throw missingProperty("expiresIn", "expires_in", reader),
            scope = scope ?: throw missingProperty("scope", "scope", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AccessTokenResponse?,
    ) {
        // Writing null is refused; wrap the adapter with nullSafe() where the response may be
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        // A null refreshToken is passed to stringAdapter as is, not left out.
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        longAdapter.toJson(writer, value_.expiresIn)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccessTokenResponse)"
}
