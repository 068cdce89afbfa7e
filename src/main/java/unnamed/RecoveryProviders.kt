package unnamed

import java.util.function.Supplier

/**
 * What the source of a recovery is read with (RecoverySources): the server API client, for the
 * dataset entry, and the reader of the entry's metadata.
 */
class RecoveryProviders(
    @JvmField val clients: Supplier<ServerApiClient>,
    @JvmField val metadata: DatasetMetadataReader
)
