package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Removes every rule of a RulesViewModel (the one kind used, 1). The signal completes once
 * it is done. (The continuation argument is that of a compiled lambda and is not used.)
 */
class RulesOperation(
    val rules: RulesViewModel,
    val signal: CompletableDeferred<Unit>,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        performSuspending(rules.dao.source, false, true, MappingFunction(28))
        signal.complete(Unit)
    }
}
