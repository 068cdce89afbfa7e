package unnamed

import kotlinx.coroutines.CoroutineScope
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure

/**
 * Tells a settings operation's callback (as a Failure) that the password given for it is not the
 * user's current one (see TokenTask), so the operation was not started. kind is ConnectAction's
 * code of the operation: 1 password update, 2 user name update, 3 device secret import, 4 push,
 * 5 pull. (The completion is that of a compiled lambda and is not used.)
 */
class ErrorAction(
    private val callback: (Try<*>) -> Any?,
    completion: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(Failure(AccessDeniedFailure()))
    }
}
