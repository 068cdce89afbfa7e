package unnamed

import java.nio.file.FileSystem
import java.nio.file.FileSystems
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import stasis.client_android.lib.ops.Operation

/**
 * The app's operations starter (the Navigator's executor): the server API client, the trackers of
 * the operations' states, the device's file system, the scope the operations run in, and the
 * operations started and not yet completed, by id. Backups start through startBackup and
 * fetchBackupState, recoveries through buildMetadataEntry with the context in [config].
 */
class AuthState(
    val providers: Supplier<ServerApiClient>,
    val trackers: ScopeState
) {
    /** What recoveries run with (trackers, clients, target collection); the application sets it. */
    lateinit var config: OperationContext
    val fileSystem: FileSystem = FileSystems.getDefault()
    /** An operation's failure goes to its callback and its tracker, not to the app's crash report. */
    val runtime: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })
    val activeOperations: MutableMap<UUID, Operation> = ConcurrentHashMap()
}
