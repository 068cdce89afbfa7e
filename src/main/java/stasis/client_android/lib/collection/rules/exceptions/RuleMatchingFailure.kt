package stasis.client_android.lib.collection.rules.exceptions

/**
 * Failure of a backup rule against the file system (e.g. a rule that matched no files).
 */
class RuleMatchingFailure(message: String, cause: Throwable?) : Exception(message, cause)
