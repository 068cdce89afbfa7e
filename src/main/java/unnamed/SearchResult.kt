package unnamed

import java.util.UUID

/**
 * The outcome of a search (DatasetSearch): for each dataset definition id, what its latest entry
 * matched, or null when nothing matched.
 */
data class SearchResult(
    @JvmField val matches: Map<UUID, DatasetDefinitionResult?>
)
