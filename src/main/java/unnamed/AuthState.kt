package unnamed

import java.nio.file.FileSystem
import java.util.UUID
import java.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import stasis.client_android.lib.ops.Operation

/**
 * What the operations starter works with: the context recoveries run with (trackers, restoring
 * stage, target collection), the server API client, the device's file system, the scope the
 * operations run in, and the operations started and not yet completed, by id.
 */
class AuthState(
    val config: OperationContext,
    val providers: Supplier<ServerApiClient>,
    val fileSystem: FileSystem,
    val runtime: CoroutineScope,
    val activeOperations: MutableMap<UUID, Operation>
)
