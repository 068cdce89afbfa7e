package unnamed

import com.squareup.moshi.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.discovery.ServiceDiscoveryRequest

/**
 * Client of the server's discovery endpoint at [discoveryUrl]: sends who asks ([attributes]) and
 * gets back the endpoints the device is to use. Requests go out as ServerApiClient's, with the
 * Authorization value [credentials] gives.
 *
 * The reply is `{"result": "keep-existing"}`, or `{"result": "switch-to", "endpoints": {"api":
 * {"uri": ...}, "core": {"address": {"uri": ...}}, "discovery": {"uri": ...}}}` (a core server
 * reached over gRPC has `{"host": ..., "port": ...}` as its address).
 */
class ServiceDiscoveryClient(
    private val discoveryUrl: String,
    credentials: suspend () -> String,
    private val attributes: ClientDiscoveryAttributes
) {
    private val api = ServerApiClient(discoveryUrl, credentials)

    /** The endpoints to switch to; null while the device is to keep the ones it has. */
    suspend fun latest(isInitialRequest: Boolean): Try<Endpoints?> {
        val body = api.converter.adapter(ServiceDiscoveryRequest::class.java)
            .toJson(attributes.toDiscoveryRequest(isInitialRequest))
        val request = Request.Builder()
            .url("$discoveryUrl/discovery/provide")
            .post(body.toRequestBody("application/json".toMediaType()))
        return when (val response = api.execute(request)) {
            is Failure -> response
            is Success -> try {
                val reply = withContext(Dispatchers.IO) {
                    response.value.use { JsonReader.of(it.body!!.source()).readJsonValue() as Map<*, *> }
                }
                Success(endpoints(reply))
            } catch (e: Throwable) {
                if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                    throw e
                }
                Failure(e)
            }
        }
    }

    private fun endpoints(reply: Map<*, *>): Endpoints? = when (val result = reply["result"]) {
        "keep-existing" -> null
        "switch-to" -> {
            val endpoints = reply["endpoints"] as Map<*, *>
            val address = (endpoints["core"] as Map<*, *>)["address"] as Map<*, *>
            Endpoints(
                ApiResource(uri(endpoints["api"])),
                Core(
                    if (address.containsKey("uri")) HttpCoreAddress(address["uri"] as String)
                    else GrpcCoreAddress(address["host"] as String, (address["port"] as Number).toInt())
                ),
                DiscoveryResource(uri(endpoints["discovery"]))
            )
        }
        else -> throw EndpointFailure("Unexpected discovery result found: [$result]")
    }

    private fun uri(endpoint: Any?): String = (endpoint as Map<*, *>)["uri"] as String
}
