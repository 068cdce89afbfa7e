package unnamed

import java.nio.file.FileSystem

/**
 * The source of a recovery (built by RecoverySources): the metadata of the dataset entry it
 * recovers from, the backed-up paths it recovers, where it puts them, the device it runs as and
 * the file system it restores to.
 */
data class RecoverySource(
    val metadata: DatasetMetadata,
    val scope: SearchQuery,
    val destination: Destination,
    val device: DeviceContext,
    val filesystem: FileSystem
)
