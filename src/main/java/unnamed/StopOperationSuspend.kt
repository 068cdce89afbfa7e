package unnamed

import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Stops an operation the executor is running (StopOperationAction launches it in the operations
 * screen's scope); an operation the executor no longer holds is left alone. (The continuation
 * argument is that of a compiled lambda and is not used.)
 */
class StopOperationSuspend(
    val controller: Navigator,
    val operation: UUID,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.executor.activeOperations[operation]?.stop()
    }
}
