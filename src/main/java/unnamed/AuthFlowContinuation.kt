package unnamed

import java.util.UUID
import kotlinx.coroutines.withContext

// createDecryptedKey and buildMetadataEntry moved to OperationStart.kt.

suspend fun fetchBackupState(state: AuthState, uuid: UUID, store: Store): Any? {
    // Current entry for the given id, if the map has been set
    val backupReferences = state.trackers.backups.entries.value?.get(uuid)
    val matchResult = BackupStep(state, store, uuid)

    return withContext(
        state.runtime.context,
        BackupStep(backupReferences, matchResult, store, uuid)
    )
}
