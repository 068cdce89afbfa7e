package unnamed

import android.app.NotificationManager
import android.content.Context
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import stasis.client.android.R
import stasis.client_android.ClientApplication
import stasis.client_android.activities.fragments.operations.OperationsFragment
import stasis.client_android.lib.ops.Operation

/**
 * The block ResumeOperationAction launches in the operations screen's scope (kind 8): continues
 * the tracked backup with the given id (fetchBackupState) and, when it starts again, shows the
 * backup's notification. (The continuation argument is that of a compiled lambda and is not used.)
 */
class SuspendBlock(
    val navigator: Navigator,
    val operation: UUID,
    val notifications: NotificationManager,
    val context: Context,
    val fragment: OperationsFragment,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = Store(context.applicationContext as ClientApplication)
        if (fetchBackupState(navigator.executor, operation, store) != null) {
            NotificationHelpers.showOperationNotification(
                notifications, context, operation.hashCode(), fragment.getString(R.string.backup_operation), Operation.Type.Backup
            )
        }
    }
}
