/*
 * Requests OAuth access tokens from a token endpoint. The constructor stores the endpoint URL, the
 * client id and secret, an HTTP client and a JSON parser in generic fields. requestToken builds a
 * form from the optional scope and the grant, posts it with Basic client authentication on the IO
 * dispatcher, and passes the response through toOutcome. It then parses the body into an
 * AccessTokenResponse. Each non-fatal failure, whether a network error, an error status, an empty
 * body or bad JSON, is returned as a Failure rather than thrown.
 */
package unnamed

import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.security.AccessTokenResponse

/**
 * OAuth token client (the app part of StateHolder, its kind 5): asks the token endpoint for an
 * access token with a client-credentials, password or refresh-token grant.
 */
class OAuthTokenClient {
    @JvmField
    var kind: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    /**
     * g is the token endpoint URL, and s and s1 are the client credentials used in the Basic
     * Authorization header.
     */
    constructor(g: String, s: String, s1: String) {
        kind = 5
        primary = g
        secondary = BasicPreferenceHolder(s, s1)
        tertiary = OkHttpClient()
        val builder = Moshi.Builder()
        quaternary = builder.build()
    }

    suspend fun requestToken(s: String?, n: GrantParameters): Try<*> {
        try {
            // The scope field is sent only when a scope is given. For example, a password grant
            // with scope "a" posts scope, grant_type, username and password, in that order.
            val map = if (s != null) mapOf("scope" to s) else emptyMap()
            val map1 = when (n) {
                is ClientCredentialsGrant -> mapOf("grant_type" to "client_credentials")
                is PasswordGrant -> mapOf(
                    "grant_type" to "password",
                    "username" to n.username,
                    "password" to n.password
                )
                is RefreshGrant -> mapOf(
                    "grant_type" to "refresh_token",
                    "refresh_token" to n.token
                )
            }
            // Form-encode every parameter name and value.
            val form = FormBody.Builder()
            for ((name, value) in (map + map1).toList()) {
                form.add(name, value)
            }
            val body = form.build()
            val builder = Request.Builder()
            val credentials = secondary as BasicPreferenceHolder
            // The client credentials are encoded as ISO-8859-1 into a Basic header, apart from the
            // grant's own fields.
            builder.header("Authorization", okhttp3.Credentials.basic(credentials.user, credentials.password, Charsets.ISO_8859_1))
            builder.url(primary as String)
            builder.method("POST", body)
            val request = builder.build()
            val call = (tertiary as OkHttpClient).newCall(request)
            // execute blocks until the response arrives, which is why the call is moved to the IO
            // dispatcher.
            val response = withContext(Dispatchers.IO) { call.execute() }
            // use closes the response once the body has been parsed or a failure has been chosen.
            return response.use {
                when (val result = toOutcome(response)) {
                    is Failure -> Failure(result.error)
                    is Success -> {
                        val outcome = try {
                            val data = withContext(Dispatchers.IO) {
                                (result.value as Response).body?.source()?.let {
                                    (quaternary as Moshi).adapter(AccessTokenResponse::class.java).fromJson(it)
                                }
                            }
                            // A missing body, or JSON that parses to null, becomes a Failure
                            // nested in a Success. Try.flatten then collapses that nesting into a
                            // single Try.
                            Success(
                                if (data == null) {
                                    Failure(EndpointFailure("Expected response data but none was found"))
                                } else {
                                    Success(data)
                                }
                            )
                        } catch (e: Throwable) {
                            // Fatal VM, interruption and linkage errors are rethrown. Any other
                            // throwable becomes a Failure.
                            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                                throw e
                            }
                            Failure(e)
                        }
                        Try.flatten(outcome)
                    }
                }
            }
        } catch (e: Throwable) {
            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                throw e
            }
            return Failure(e)
        }
    }

    companion object {
        @JvmStatic
        fun toOutcome(response: Response): Try<*> {
            // isSuccessful covers codes 200 to 299. A 401 is reported as access denied. Any other
            // code gives a message such as "Server responded with [500 - Internal Server Error]".
            if (response.isSuccessful) {
                return Success(response)
            } else if (response.code == 401) {
                return Failure(AccessDeniedFailure())
            } else {
                return Failure(
                    EndpointFailure(
                        "Server responded with [" + response.code + " - " + response.message + "]"
                    )
                )
            }
        }
    }
}
