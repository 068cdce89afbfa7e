package unnamed

import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import stasis.client_android.lib.security.AccessTokenResponse

/**
 * Told of every token result of one of a DeviceSecretHolder's token managers (index 0: primary,
 * 1: secondary). After a new token it fetches the next one in the holder's scope once the token
 * comes within the manager's refresh threshold; tokens already within it are left to the next
 * getAccessToken.
 */
class TokenFetcher(private val holder: DeviceSecretHolder, private val index: Int) : (Try<AccessTokenResponse>) -> Unit {
    override fun invoke(result: Try<AccessTokenResponse>) {
        if (result !is Success) return
        val manager = if (index == 0) holder.primaryTokenManager else holder.secondaryTokenManager
        val due = Duration.ofSeconds(result.value.expiresIn).minus(manager.refreshThreshold)
        if (due.isNegative || due.isZero) return
        holder.retryPolicy.launch {
            delay(due.toMillis())
            manager.getAccessToken()
        }
    }
}
