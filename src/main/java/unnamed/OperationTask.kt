package unnamed

import java.nio.file.FileSystem
import java.util.UUID

/**
 * Builds the request of a recovery: the given entry of the definition or, with none given, its
 * latest entry up to the requested time, which must exist.
 */
object OperationTask {
    /** The context and file system are what the recovery later runs with; the request needs neither. */
    suspend fun create(
        destination: Destination,
        entry: UUID?,
        request: OperationRequest,
        api: ServerApiClient,
        context: OperationContext,
        fileSystem: FileSystem
    ): Try<RecoveryRequest> {
        if (entry != null) {
            return Success(RecoveryRequest(request.definition, entry, request.until, destination))
        }
        return when (val latest = api.latestEntry(request.definition, request.until)) {
            is Failure -> latest
            is Success -> when (val found = latest.value) {
                null -> Failure(
                    IllegalStateException("Expected dataset entry for definition [" + request.definition + "] but none was found")
                )
                else -> Success(RecoveryRequest(request.definition, found.id, request.until, destination))
            }
        }
    }
}
