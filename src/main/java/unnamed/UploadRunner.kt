package unnamed

import java.nio.file.Files
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Recovery stage restoring one target entity at its destination: a directory is created; a file's
 * crates are pulled from the core server in part order, decrypted with their part secrets
 * (derived from the device secret) and written out. Progress goes to the recovery tracker.
 */
class UploadRunner(
    @JvmField val trackers: TrackerSet,
    private val core: ServerCoreEndpointClient,
    private val secret: DeviceSecret
) {
    suspend fun process(operation: UUID, entity: TargetEntity): TargetEntity {
        val destination = entity.destinationPath
        val metadata = entity.existingMetadata
        if (metadata !is FileEntity) {
            withContext(Dispatchers.IO) { Files.createDirectories(destination) }
            return entity
        }
        val parts = (metadata.crates as Map<*, *>).entries
            .map { (name, crate) -> Pair(name as String, crate as UUID) }
            .sortedBy { it.first.substringAfterLast("__part=").toInt() }
        trackers.events.record(ProcessingStarted(operation, entity.path, parts.size))
        withContext(Dispatchers.IO) {
            destination.parent?.let { Files.createDirectories(it) }
            Files.deleteIfExists(destination)
            Files.createFile(destination)
        }
        for ((name, crate) in parts) {
            val content = secret.write(name, metadata.checksum).decrypt(core.pull(crate))
            withContext(Dispatchers.IO) {
                Files.write(destination, content, java.nio.file.StandardOpenOption.APPEND)
            }
            trackers.events.record(PartProcessed(operation, entity.path))
        }
        trackers.events.record(ProcessingCompleted(operation, entity.path))
        return entity
    }
}

typealias UploadRunnerImpl = UploadRunner
