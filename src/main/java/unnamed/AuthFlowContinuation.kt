package unnamed

import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.withContext
import stasis.client_android.lib.ops.Operation

/**
 * The key is fetched before the parameters for the given name, and the parameters' key size and
 * iteration count drive the unwrapping.
 */
suspend fun createDecryptedKey(config: StoreConfig, keyProvider: suspend () -> KeyMaterial, parametersProvider: MultiActionHandler<String, KeyParameters>, name: String): KeyMaterial {
    val key = keyProvider()
    val parameters = parametersProvider(name)
    return ModelCodec.wrapDecipher(key, parameters.keySize, parameters.iterations)
}

suspend fun fetchBackupState(state: AuthState, uuid: UUID, store: Store): Any? {
    // Current entry for the given id, if the map has been set
    val backupReferences = state.trackers.backups.entries.value?.get(uuid)
    val matchResult = BackupStep(state, store, uuid)

    return withContext(
        state.runtime.context,
        BackupStep(backupReferences, matchResult, store, uuid)
    )
}

suspend fun buildMetadataEntry(uuid: UUID, instant: Instant, state: AuthState, target: OperationTarget, callback: MultiActionHandler<Throwable, Unit>): Any? {
    val config = state.config
    val result = OperationTask.create(
        target,
        null,
        OperationRequest(uuid, instant),
        state.providers.get(),
        config,
        state.fileSystem
    )

    return when (result) {
        is Success -> {
            val handle = OperationHandle(result.value, config)
            val id = handle.id
            // Registered before start, so the handle is already in activeOperations when start
            // runs.
            state.activeOperations[id] = handle
            handle.start(
                state.runtime,
                OperationCompletion(state, handle, callback)
            )
            id
        }

        is Failure -> {
            // Report the error and hand back a freshly generated id
            callback(result.error)
            Operation.generateId()
        }
    }
}
