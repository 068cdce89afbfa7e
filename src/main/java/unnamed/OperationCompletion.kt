package unnamed

import stasis.client_android.lib.ops.Operation

/**
 * Completion of a started operation: it leaves the starter's active operations, and its failure
 * (null when it completed) goes to the caller's callback.
 */
class OperationCompletion(
    private val state: AuthState,
    private val operation: Operation,
    private val callback: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        state.activeOperations.values.remove(operation)
        callback(error)
    }
}
