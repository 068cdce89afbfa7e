package unnamed

/**
 * Takes the result of a piece of background work once it is there (e.g. the rule tree's included
 * or excluded paths worked out by FileSystemCoroutine).
 */
fun interface ResultSink {
    fun deliver(result: Any)
}
