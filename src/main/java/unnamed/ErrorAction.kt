package unnamed

import kotlinx.coroutines.CoroutineScope
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure

/**
 * Tells a settings operation's failure callback that the password given for it is not the user's
 * current one (see TokenTask), so the operation was not started.
 */
class ErrorAction(private val onFailure: (Throwable) -> Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onFailure(AccessDeniedFailure())
    }
}
