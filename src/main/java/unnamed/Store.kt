package unnamed

import androidx.room.util.performSuspending
import java.util.UUID
import stasis.client_android.ClientApplication
import stasis.client_android.persistence.rules.RuleEntityDatabase_Impl

/**
 * What the app's backups are made with beyond the operations starter (AuthState): the clients
 * service discovery gave (API and core), the device secret of the logged-in user, the device, the
 * device's rules (the rules database: those of the definition and those of all definitions) and
 * the backup tracker taking the runs' progress.
 */
class Store(private val application: ClientApplication) {
    /** The environment of a backup of the definition, continuing the given tracked state (null: a new backup). */
    fun environment(definition: UUID, existing: BackupState?): BackupEnvironment {
        val navigator = application.navigator()
        val api = navigator.clientKey ?: throw IllegalStateException("No server API client available yet")
        val core = navigator.clients.latest(ServerCoreEndpointClient::class.java)
            ?: throw IllegalStateException("No core server client available yet")
        val device = UUID.fromString(DateFormats.readServer(application.clientHolder().preferences).apiDevice)
        val rules = RuleEntityDatabase_Impl.getInstance(application).dao()
        return BackupEnvironment(
            { existing },
            definition,
            device,
            { rulesOf(rules, definition) },
            navigator.executor.fileSystem,
            CompressionExtensions(emptySet<String>()),
            api,
            EntityProcessing(api.deviceSecret().get(), core)
        )
    }

    /** The sink of a backup's progress: the backup tracker's handler. */
    fun listener(): OperationListener = OperationListener(application.navigator().scopeState.primary.handler)

    @Suppress("UNCHECKED_CAST")
    private suspend fun rulesOf(rules: RuleDaoImpl, definition: UUID): List<RowModel> =
        (MappingFunction(29).invoke(performSuspending(rules.source, true, false) { rules.rows(it) }) as List<RowModel>)
            .filter { it.definition == null || it.definition == definition }
}
