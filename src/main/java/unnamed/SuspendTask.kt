package unnamed

/**
 * One step of an operation's entity pipeline: takes an item and passes what comes of it on to the
 * next step.
 */
interface SuspendTask {
    suspend fun invoke(o: Any?): Any?
}
