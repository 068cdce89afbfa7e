package unnamed

import com.squareup.moshi.Moshi
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.model.core.CrateStorageReservation

/**
 * Client of the core server the device's data goes to, for node [self]: reserves storage for a
 * crate (the reply read by ResponseModelCoroutine kind 7), pushes the crate's content under its
 * reservation and pulls it back; [credentials] gives each request's Authorization header value.
 */
class ServerCoreEndpointClient(
    private val serverCoreUrl: String,
    private val credentials: suspend () -> String,
    val self: UUID
) {
    private val client = OkHttpClient()
    private val json = EndpointJson(Moshi.Builder().add(UUID::class.java, ServerApiClient.TextJson { UUID.fromString(it) }).build())

    /** Reserves [size] bytes for [copies] copies of the crate, made by this node. */
    @Suppress("UNCHECKED_CAST")
    suspend fun reserve(crate: UUID, size: Long, copies: Int): CrateStorageReservation {
        val request = mapOf("crate" to crate.toString(), "size" to size, "copies" to copies, "origin" to self.toString())
        val body = json.factory.adapter(Map::class.java).toJson(request).toRequestBody("application/json".toMediaType())
        val response = send(Request.Builder().url("$serverCoreUrl/reservations").put(body))
        return withContext(Dispatchers.IO, ResponseModelCoroutine(response, json, null, 7) as suspend CoroutineScope.() -> Any?)
            as CrateStorageReservation? ?: throw EndpointFailure("Expected crate storage reservation but none was found")
    }

    suspend fun push(crate: UUID, reservation: CrateStorageReservation, content: ByteArray) {
        send(Request.Builder().url("$serverCoreUrl/crates/$crate?reservation=${reservation.id}").put(content.toRequestBody())).close()
    }

    suspend fun pull(crate: UUID): ByteArray =
        send(Request.Builder().url("$serverCoreUrl/crates/$crate").get()).use { withContext(Dispatchers.IO) { it.body!!.bytes() } }

    private suspend fun send(request: Request.Builder): Response {
        val built = request.header("Authorization", credentials()).build()
        val response = withContext(Dispatchers.IO) { client.newCall(built).execute() }
        if (!response.isSuccessful) {
            response.close()
            throw EndpointFailure("Core server responded to [${built.method} ${built.url}] with [${response.code}]")
        }
        return response
    }
}
