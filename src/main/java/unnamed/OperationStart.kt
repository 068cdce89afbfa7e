package unnamed

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import java.util.UUID
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import okio.Source
import stasis.client_android.ClientApplication
import stasis.client_android.lib.ops.Operation

// createDecryptedKey and buildMetadataEntry moved out of AuthFlowContinuation.kt.

/**
 * The source is fetched before the secret for the given name, and the secret's key and IV drive
 * the decryption.
 */
suspend fun createDecryptedKey(config: SecretsSettings, keyProvider: suspend () -> Source, parametersProvider: suspend (String) -> DeviceFileSecret, name: String): Source {
    val key = keyProvider()
    val parameters = parametersProvider(name)
    return AesGcmStreams.decryptingSource(key, parameters.key.toByteString(), parameters.iv.toByteString())
}

suspend fun buildMetadataEntry(definition: RecoveryDefinition, query: SearchQuery?, state: AuthState, target: Destination, callback: (Throwable?) -> Unit): Any? {
    val config = state.config
    val result = OperationTask.create(
        target,
        query,
        definition,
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

/** The recovery operation of a request, run with the context. */
fun OperationHandle(request: RecoveryRequest, context: OperationContext) = RecoveryOperation(context, request)

/** A recovery operation's id. */
val RecoveryOperation.id: UUID
    get() = operationId

/**
 * Starts a recovery in the operations starter's scope (the recover screen's start button); [failed]
 * hears why it could not start or why it failed.
 */
fun startRecovery(state: AuthState, definition: RecoveryDefinition, query: SearchQuery?, destination: Destination, failed: (Throwable) -> Unit) {
    state.runtime.launch { buildMetadataEntry(definition, query, state, destination) { error -> error?.let(failed) } }
}

/**
 * Starts a backup of the definition, or continues the backup whose tracked state is given (under
 * the same id), with the environment the store makes; as with a recovery, the operation is
 * registered before start and leaves activeOperations on completion, when its failure (null when
 * it completed) goes to the callback. A backup that can't be made (e.g. before service discovery
 * gave the clients) reports why to the callback and gets a freshly generated id.
 */
fun startBackup(definition: UUID, existing: BackupState?, state: AuthState, store: Store, callback: (Throwable?) -> Unit): UUID =
    try {
        val handle = BackupOperation(store.environment(definition, existing), store.listener())
        val id = handle.operationId
        state.activeOperations[id] = handle
        handle.start(state.runtime, OperationCompletion(state, handle, callback))
        id
    } catch (e: Exception) {
        callback(e)
        Operation.generateId()
    }

/**
 * Starts the definition's backup from a screen, unless a restriction (no or a metered network)
 * holds it back: then the screen's "Backup not started" dialog (StartBackupDisabledTask of the
 * given kind) says so, and there is no operation (null). The backup runs in the given starter.
 */
fun startBackupUnlessRestricted(fragment: Fragment, definition: UUID, state: AuthState, disabledKind: Int): UUID? {
    val application = fragment.requireActivity().application as ClientApplication
    val restrictions = SwitchingLambda(application, 2, PreferenceManager.getDefaultSharedPreferences(application)).invoke(null) as List<*>
    if (restrictions.filterNotNull().isNotEmpty()) {
        StartBackupDisabledTask(disabledKind, fragment).execute()
        return null
    }
    return startBackup(definition, null, state, Store(application)) { }
}
