package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * The coroutine of one recovery run: the request's target entities are collected, and each goes
 * through the processing pipeline (restore, then record the outcome), its data pulled from the
 * core server of the request's API client and decrypted with the device secret; start, end or
 * failure of the run go to the operation's callback.
 */
class RecoveryRun(
    private val operation: RecoveryOperation,
    completion: Continuation<*>?,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = operation.context
        val callback = operation.callback
        val id = operation.operationId
        callback.started()
        try {
            val request = operation.request
            val targets = context.collect(id, request)
            val runner = RestoreRunner(context.trackers, request.client.core!!, request.client.deviceSecret().get())
            val restored = object : SuspendTask {
                override suspend fun invoke(o: Any?): Any? = Unit
            }
            val pipeline = RecoveryStep(RecoveryStep(restored, runner, id, 1), runner, id, 0)
            for (target in targets) {
                scope.ensureActive()
                context.trackers.events.record(TargetCollected(id, target))
                pipeline.invoke(target)
            }
            callback.completed()
        } catch (e: Exception) {
            if (e !is CancellationException) {
                callback.failed(e)
            }
            throw e
        }
    }
}
