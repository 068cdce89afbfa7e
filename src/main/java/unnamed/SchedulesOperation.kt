package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Removes every active schedule of a SchedulesViewModel (the one kind used, 0). The
 * signal completes once it is done. (The continuation argument is that of a compiled lambda and
 * is not used.)
 */
class SchedulesOperation(
    val schedules: SchedulesViewModel,
    val signal: CompletableDeferred<Unit>,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        performSuspending(schedules.dao.database, false, true, MappingFunction(1))
        signal.complete(Unit)
    }
}
