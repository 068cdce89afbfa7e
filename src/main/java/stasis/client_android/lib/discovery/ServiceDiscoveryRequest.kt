package stasis.client_android.lib.discovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of a service discovery request: whether this is the device's first request since it
 * started, and the attributes (user, device, node) that identify the client.
 */
@JsonClass(generateAdapter = true)
data class ServiceDiscoveryRequest(
    @param:Json(name = "is_initial_request") val isInitialRequest: Boolean,
    val attributes: Map<String, String>
)
