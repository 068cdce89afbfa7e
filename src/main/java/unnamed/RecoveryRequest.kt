package unnamed

import java.nio.file.FileSystem

/**
 * What a recovery recovers (RecoverySources builds it from the chosen dataset entry): the entry's
 * metadata, where its entities go, the query naming which of them (null: all), the server API
 * client the recovery reads with (older entries' metadata; the core server and device secret it
 * pulls and decrypts the data with) and the file system it restores to.
 */
data class RecoveryRequest(
    val metadata: DatasetMetadata,
    val destination: Destination,
    val query: SearchQuery?,
    val client: ServerApiClient,
    val filesystem: FileSystem
)

/** The name RecoverySources builds a request under. */
typealias RecoverySource = RecoveryRequest
