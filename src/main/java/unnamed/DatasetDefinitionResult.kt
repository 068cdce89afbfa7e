package unnamed

import java.time.Instant
import java.util.UUID

/**
 * What a search found in one dataset definition: the definition's info, the entry searched (its
 * id and creation time) and the matching paths with their filesystem state.
 */
data class DatasetDefinitionResult(
    @JvmField val definitionInfo: String,
    @JvmField val entryId: UUID,
    @JvmField val entryCreated: Instant,
    @JvmField val matches: Map<String, FilesystemEntityState>
)
