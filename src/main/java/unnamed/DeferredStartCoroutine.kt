package unnamed

import kotlinx.coroutines.launch

/**
 * Runs [block] against a connection, either directly or inside a transaction. Write transactions
 * sync the change tracker before they start and schedule a refresh once they are done.
 */
class DeferredStartCoroutine(
    private val block: (Any?) -> Any?,
    private val database: Database,
    private val inTransaction: Boolean,
    private val readOnly: Boolean
) : suspend (TransactionRunner) -> Any? {

    override suspend fun invoke(connection: TransactionRunner): Any? {
        if (!inTransaction) {
            return block((connection as RawConnectionHolder).rawConnection())
        }
        val type = if (readOnly) TransactionType.DEFERRED else TransactionType.IMMEDIATE
        // Only the outermost write syncs the change tracker; a nested call is already inside a
        // transaction that synced before it began.
        if (!readOnly && !connection.inTransaction()) {
            database.changeTracker().refresher.sync()
        }
        val result = connection.withTransaction(type) { block(it) }
        if (readOnly) {
            return result
        }
        // The refresh is scheduled only once the outermost transaction has ended, so nested writes
        // never schedule one each.
        if (!connection.inTransaction()) {
            val tracker = database.changeTracker()
            val refresher = tracker.refresher
            val onRefreshCompleted = tracker.onRefreshCompleted
            // only one refresh is scheduled at a time
            if (refresher.pendingRefresh.compareAndSet(false, true)) {
                refresher.database.coroutineScope.launch(RefreshContext()) {
                    refresher.refresh(onRefreshCompleted)
                }
            }
        }
        return result
    }
}
