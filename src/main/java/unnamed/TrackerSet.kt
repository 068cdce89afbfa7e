package unnamed

/**
 * The trackers an operation reports to: [events] takes its progress, [errors] the failures to be
 * reported beyond the operation itself.
 */
class TrackerSet(@JvmField val events: OperationListener, @JvmField val errors: ErrorReporter)

/** Reports a failure, e.g. to the analytics collector. */
fun interface ErrorReporter {
    fun report(error: Throwable)
}
