package unnamed

import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import stasis.client_android.lib.security.AccessTokenResponse
import stasis.client_android.lib.security.exceptions.ExplicitLogout

class OAuthTokenManager(
    val api: OAuthTokenClient,
    val scope: (Try<AccessTokenResponse>) -> Unit,
    val refreshThreshold: Duration,
    val timeout: Duration = DEFAULT_TIMEOUT,
) {

    /**
     * Until a result is set, awaitToken never reads this default; it waits on tokenFlow instead.
     */
    val tokenResult = AtomicReference<Try<TokenEntry>>(
        Failure(RuntimeException("No access token found"))
    )

    // Completed once a token result has been set
    val tokenFlow = CompletableDeferred<Unit>()

    fun updateToken(
        response: Try<AccessTokenResponse>,
        refreshable: Boolean
    ) {
        val entry: Try<TokenEntry> = when (response) {
            is Failure -> Failure(response.error)
            is Success -> {
                runCatching {
                    val tokenResponse = response.value
                    // The expiry is absolute: expiresIn of 3600 means one hour from now. Fatal JVM
                    // errors and interrupts are rethrown rather than stored.
                    val instant = Instant.now().plusSeconds(tokenResponse.expiresIn)
                    Success(TokenEntry(tokenResponse, instant, refreshable))
                }.getOrElse { e ->
                    if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) throw e
                    Failure(e)
                }
            }
        }

        setTokenResult(entry)
        scope.invoke(response)
    }

    suspend fun fetchAccessToken(tokenScope: String): Try<AccessTokenResponse> {
        @Suppress("UNCHECKED_CAST")
        val result = api.requestToken(tokenScope, ClientCredentialsGrant) as Try<AccessTokenResponse>
        return when (result) {
            is Success -> {
                val tokenResponse = result.value
                val instant = Instant.now().plusSeconds(tokenResponse.expiresIn)
                // Fetched entries are not refreshable, so near expiry they are fetched again
                // instead of refreshed.
                val entry = TokenEntry(tokenResponse, instant, false)
                setTokenResult(Success(entry))
                scope.invoke(result)
                result
            }
            is Failure -> {
                val error = result.error
                // A failure replaces the stored token, so later callers see the error, but scope
                // is not notified here.
                setTokenResult(Failure(error))
                result
            }
        }
    }

    suspend fun refreshAccessToken(refreshToken: String, tokenScope: String): Try<AccessTokenResponse> {
        @Suppress("UNCHECKED_CAST")
        val result = api.requestToken(tokenScope, RefreshGrant(refreshToken)) as Try<AccessTokenResponse>
        return when (result) {
            is Success -> {
                val tokenResponse = result.value
                val newRefreshToken = tokenResponse.refreshToken
                // A refresh response without a refresh token keeps the old one, so the next
                // refresh still has a token to send.
                val response = tokenResponse.copy(refreshToken = newRefreshToken ?: refreshToken)
                setTokenResult(Success(TokenEntry(response, Instant.now().plusSeconds(response.expiresIn), true)))
                scope.invoke(Success(response))
                Success(response)
            }
            is Failure -> {
                val error = result.error
                setTokenResult(Failure(error))
                Failure(error)
            }
        }
    }

    fun logout() {
        setTokenResult(Failure(ExplicitLogout()))
        val failure = Failure(ExplicitLogout())
        scope.invoke(failure)
    }

    /**
     * Waits for a token result to be set and returns the stored result.
     *
     * This method suspends until a token result is available within the allowed timeout.
     *
     * @return The stored token entry, or a [Failure] with a [TimeoutException]
     * if no result was set in time.
     */
    suspend fun awaitToken(): Try<TokenEntry> {
        // On timeout this is null. On success it is Unit, so execution falls through to the stored
        // result.
        withTimeoutOrNull(timeout.toMillis()) {
            tokenFlow.await()
        } ?: return Failure(
            TimeoutException("OAuthTokenManager not initialized in time [$timeout]")
        )

        return tokenResult.get()
    }

    fun setTokenResult(result: Try<TokenEntry>) {
        tokenResult.set(result)
        // complete only takes effect on the first call, so it just releases waiters once; later
        // calls only replace the stored result.
        tokenFlow.complete(Unit)
    }

    /**
     * Retrieves the current access token, refreshing or fetching a new one if necessary.
     *
     * This method waits for the token to be initialized within a specified timeout period.
     * Once the token is initialized, it checks if the current token is valid and not close to expiration.
     * If the token is valid, it returns the access token directly.
     * If the token is close to expiration, it either refreshes the token or fetches a new one,
     * depending on whether the token is refreshable.
     *
     * @return The current access token or a failure result.
     */
    suspend fun getAccessToken(): Try<AccessTokenResponse> =
        when (val current: Try<TokenEntry> = awaitToken()) {
            is Failure -> Failure(current.error)
            is Success -> runCatching {
                val entry = current.value
                val response = entry.response
                // With a 30 s threshold, a token expiring in 20 s is renewed. One expiring exactly
                // at the threshold is also renewed, since isAfter is strict.
                val threshold = Instant.now().plusMillis(refreshThreshold.toMillis())
                when {
                    entry.expiresAt.isAfter(threshold) -> Success(response)
                    entry.refreshable -> {
                        // If the refresh token is missing, the resulting exception becomes a
                        // Failure below.
                        val refreshToken = response.refreshToken!!
                        val tokenScope = response.scope
                        refreshAccessToken(refreshToken, tokenScope)
                    }
                    else -> fetchAccessToken(response.scope)
                }
            }.getOrElse { e ->
                if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) throw e
                Failure(e)
            }
        }

    companion object {
        @JvmField
        val DEFAULT_TIMEOUT: Duration = Duration.ofSeconds(5L)
    }
}
