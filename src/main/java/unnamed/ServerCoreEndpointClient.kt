package unnamed

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure

/**
 * Client of the core server the device's data goes to: pushes the content of a crate and pulls it
 * back, for node [self]; [credentials] gives each request's Authorization header value.
 */
class ServerCoreEndpointClient(
    private val serverCoreUrl: String,
    private val credentials: suspend () -> String,
    val self: UUID
) {
    private val client = OkHttpClient()

    suspend fun push(crate: UUID, content: ByteArray) {
        val request = Request.Builder()
            .url("$serverCoreUrl/crates/$crate")
            .header("Authorization", credentials())
            .put(content.toRequestBody())
            .build()
        call(request)
    }

    suspend fun pull(crate: UUID): ByteArray {
        val request = Request.Builder()
            .url("$serverCoreUrl/crates/$crate")
            .header("Authorization", credentials())
            .get()
            .build()
        return call(request)
    }

    private suspend fun call(request: Request): ByteArray = withContext(Dispatchers.IO) {
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw EndpointFailure(
                    "Core server responded to [${request.method} ${request.url}] with [${response.code}]"
                )
            }
            response.body?.bytes() ?: ByteArray(0)
        }
    }
}
