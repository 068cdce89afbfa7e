/*
 * Two chained restore steps over target entities, chosen by label, with each step forwarding to
 * the next task. Step 0 turns an entity into a pair of the entity and a Try outcome, either by
 * skipping it or by processing it through runner. Step 1 reads that pair, records a completed or
 * failed event in the runner's trackers and forwards only the entities that succeeded. Fatal JVM
 * errors pass straight through both steps instead of being captured as outcomes.
 */
package unnamed

import java.nio.file.Path
import java.util.UUID

import stasis.client_android.lib.api.clients.exceptions.EndpointFailure

/**
 * Runner must be a RestoreRunnerImpl whose trackers are a TrackerSet, because both steps cast to
 * reach the event and error trackers; operationId tags each event recorded here.
 */
class RecoveryStep(
    val task: SuspendTask,
    val runner: RestoreRunner,
    val operationId: UUID,
    val label: Int
) : SuspendTask {
    override suspend fun invoke(o: Any?): Any? {
        when (this.label) {
            // Processes the entity when needed and passes it on together with the outcome.
            0 -> {
                val targetEntity: TargetEntity = o as TargetEntity
                val outcome: Try<*> = try {
                    // A false currentSource value skips processing: a skipped event is recorded
                    // and the unchanged entity becomes the successful outcome.
                    if (!(targetEntity.currentSource.value as Boolean)) {
                        val runnerImpl: RestoreRunnerImpl = runner as RestoreRunnerImpl
                        val trackers = runnerImpl.trackers
                        val trackerSet: TrackerSet = trackers as TrackerSet
                        val events = trackerSet.events
                        events.record(EntitySkippedEvent(operationId, targetEntity.path, 0))
                        Success(targetEntity)
                    } else {
                        Success(runner.process(operationId, targetEntity))
                    }
                } catch (e: Throwable) {
                    // VirtualMachineError, InterruptedException and LinkageError are rethrown; any
                    // other throwable, including a failed cast of runner above, becomes a Failure
                    // passed downstream instead of aborting the step.
                    if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                        throw e
                    }
                    Failure(e)
                }
                task.invoke(Pair(targetEntity, outcome))
                return Unit
            }

            // Records the outcome and passes on only the entities that succeeded.
            else -> {
                val pair: Pair<*, *> = o as Pair<*, *>
                val targetEntity2: TargetEntity = pair.first as TargetEntity
                val outcome: Try<*> = pair.second as Try<*>
                if (outcome is Success) {
                    val runnerImpl: RestoreRunnerImpl = runner as RestoreRunnerImpl
                    val trackers = runnerImpl.trackers
                    val trackerSet: TrackerSet = trackers as TrackerSet
                    val events = trackerSet.events
                    val destinationPath: Path = targetEntity2.destinationPath
                    events.record(EntityCompletedEvent(operationId, destinationPath))
                    // Forwards the entity from the pair, not the value runner.process produced,
                    // which goes no further than this step.
                    task.invoke(targetEntity2)
                    return Unit
                } else {
                    if (outcome !is Failure) {
                        Iterators.unreachable()
                        return null
                    }
                    val runnerImpl: RestoreRunnerImpl = runner as RestoreRunnerImpl
                    val trackers = runnerImpl.trackers
                    val trackerSet: TrackerSet = trackers as TrackerSet
                    val events = trackerSet.events
                    val path: Path = targetEntity2.path
                    val error: Throwable = (outcome as Failure).error
                    // Fatal errors are rethrown before anything is recorded, so they leave neither
                    // a failed event nor an error report.
                    if (error is VirtualMachineError || error is InterruptedException || error is LinkageError) {
                        throw error
                    } else {
                        events.record(EntityFailedEvent(operationId, path, error))
                    }
                    val trackers2 = runnerImpl.trackers
                    val trackerSet2: TrackerSet = trackers2 as TrackerSet
                    val errors = trackerSet2.errors
                    errors.report(error)
                    // Only an EndpointFailure ends the step with an exception after being
                    // recorded; other failures return normally without forwarding the entity.
                    if (error is EndpointFailure) {
                        throw error
                    } else {
                        return Unit
                    }
                }
            }
        }
    }
}

/** A restored entity, as the recovery tracker records it (under its destination path). */
typealias EntityCompletedEvent = PathRestored

/** An entity that could not be restored, as the recovery tracker records it. */
typealias EntityFailedEvent = PathFailed
