package stasis.client_android.lib.security

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * OAuth token endpoint response; [expiresIn] is in seconds.
 */
@JsonClass(generateAdapter = true)
data class AccessTokenResponse(
    @param:Json(name = "access_token") val accessToken: String,
    @param:Json(name = "refresh_token") val refreshToken: String?,
    @param:Json(name = "expires_in") val expiresIn: Long,
    val scope: String
)
