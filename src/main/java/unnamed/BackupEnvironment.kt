package unnamed

import java.nio.file.FileSystem
import java.util.UUID

/**
 * What one backup run of a dataset definition works with: the tracked state of the backup it
 * continues (none for a new one), the definition, the device its entry is made for, the rules
 * picking its files (read when the run starts), the file system they are matched on, the
 * compression choice for the files, the server API (the latest entry and the existing entries'
 * metadata, the new entry), and the processing stage that encrypts and pushes the data.
 */
class BackupEnvironment(
    @JvmField val state: State,
    @JvmField val definition: UUID,
    @JvmField val device: UUID,
    @JvmField val rules: suspend () -> List<RowModel>,
    @JvmField val fileSystem: FileSystem,
    @JvmField val compression: CompressionExtensions,
    @JvmField val api: ServerApiClient,
    @JvmField val processing: EntityProcessing
) {
    /** The tracked state of the backup this run continues; current() is null for a new backup. */
    fun interface State {
        fun current(): BackupState?
    }
}
