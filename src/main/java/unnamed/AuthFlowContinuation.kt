package unnamed

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// createDecryptedKey and buildMetadataEntry moved to OperationStart.kt.

suspend fun fetchBackupState(state: AuthState, uuid: UUID, store: Store): Any? {
    // Current entry for the given id, if the map has been set
    val backupReferences = state.trackers.backups.entries.value?.get(uuid)
    val matchResult = BackupStep(state, store, uuid)

    return withContext(
        state.runtime.coroutineContext,
        BackupStep(backupReferences, matchResult, store, uuid)
    )
}

/**
 * The steps of continuing a tracked backup (fetchBackupState). Made of the operations starter, the
 * store and the operation's id, it continues a tracked state: the backup of the state's definition
 * starts again from that state, under its id (startBackup). Made of the tracked state (null when
 * none is tracked for the id) and that step, it is the block run in the starter's scope: it gives
 * the id of the continued backup, or null when there is nothing to continue (no tracked state, a
 * completed backup, or one running now).
 */
class BackupStep private constructor(
    private val state: AuthState?,
    private val tracked: BackupState?,
    private val next: BackupStep?,
    private val store: Store,
    private val operation: UUID
) : suspend (CoroutineScope) -> Any? {
    constructor(state: AuthState, store: Store, operation: UUID) : this(state, null, null, store, operation)

    constructor(tracked: BackupState?, next: BackupStep, store: Store, operation: UUID) : this(null, tracked, next, store, operation)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tracked = tracked ?: return null
        return next?.resume(tracked)
    }

    private fun resume(tracked: BackupState): UUID? {
        val starter = state!!
        if (tracked.completed != null || starter.activeOperations.containsKey(operation)) {
            return null
        }
        return startBackup(tracked.definition, tracked, starter, store) {}
    }
}
