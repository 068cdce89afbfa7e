package unnamed


/**
 * Completion of a started operation: it leaves the starter's active operations, and its failure
 * (null when it completed) goes to the caller's callback.
 */
class OperationCompletion(
    private val state: AuthState,
    private val operation: RecoveryOperation,
    private val callback: (Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        state.activeOperations.remove(operation.operationId)
        callback(error)
    }
}
