/*
 * Hands the creation of a recovery request straight to RecoverySources.createRecovery, with its
 * arguments in the same order and nothing added.
 */
package unnamed

import java.nio.file.FileSystem

/** The recovery starter's name for RecoverySources.createRecovery. */
object OperationTask {
    suspend fun create(
        destination: Destination,
        query: SearchQuery?,
        definition: RecoveryDefinition,
        api: ServerApiClient,
        context: OperationContext,
        fileSystem: FileSystem
    ): Try<RecoveryRequest> = RecoverySources.createRecovery(destination, query, definition, api, context, fileSystem)
}
