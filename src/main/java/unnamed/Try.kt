package unnamed

/**
 * The outcome of an operation that may fail: [Success] with its value or [Failure] with the error
 * that stopped it.
 */
sealed class Try<out T> {
    /** The value of a success; a failure throws its error. */
    fun get(): T = when (this) {
        is Success -> value
        is Failure -> throw error
    }

    /** The value of a success; for a failure, what [default] gives. */
    fun getOrElse(default: () -> @UnsafeVariance T): T = when (this) {
        is Success -> value
        is Failure -> default()
    }

    companion object {
        /** The inner outcome of a nested one; the outer failure when the outer one failed. */
        @JvmStatic
        fun <T> flatten(nested: Try<Try<T>>): Try<T> = when (nested) {
            is Success -> nested.value
            is Failure -> Failure(nested.error)
        }

        /** All values in order when every outcome succeeded; otherwise the first failure. */
        @JvmStatic
        fun <T> sequence(outcomes: List<Try<T>>): Try<List<T>> {
            val values = ArrayList<T>(outcomes.size)
            for (outcome in outcomes) {
                when (outcome) {
                    is Success -> values.add(outcome.value)
                    is Failure -> return Failure(outcome.error)
                }
            }
            return Success(values)
        }
    }
}

/** A successful outcome holding its value. */
data class Success<out T>(@JvmField val value: T) : Try<T>()

/** A failed outcome holding the error ([exception] is the same error). */
data class Failure(@JvmField val error: Throwable) : Try<Nothing>() {
    val exception: Throwable
        get() = error
}
