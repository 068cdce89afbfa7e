package unnamed

import java.nio.file.Files
import java.util.UUID
import java.util.zip.Inflater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.GzipSource
import okio.InflaterSource
import okio.Source
import okio.buffer
import okio.sink

/**
 * Recovery stage restoring one target entity at its destination: a directory is created; a file's
 * crates are pulled from the core server in part order, decrypted with their part secrets
 * (derived from the device secret), decompressed as its metadata names (EntityCompression) and
 * written out. Then the entity's metadata (permissions, owner, group, times) is applied
 * (FileWorkCoroutine kind 11). Progress goes to the recovery tracker.
 */
class RestoreRunner(
    @JvmField val trackers: TrackerSet,
    private val core: ServerCoreEndpointClient,
    private val secret: DeviceSecret
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun process(operation: UUID, entity: TargetEntity): TargetEntity {
        val destination = entity.destinationPath
        val metadata = entity.existingMetadata
        if (metadata is FileEntity) {
            val parts = (metadata.crates as Map<*, *>).entries
                .map { (name, crate) -> Pair(name as String, crate as UUID) }
                .sortedBy { it.first.substringAfterLast("__part=").toInt() }
            trackers.events.record(ProcessingStarted(operation, entity.path, parts.size))
            val content = Buffer()
            for ((name, crate) in parts) {
                content.write(secret.write(name, metadata.checksum).decrypt(core.pull(crate)))
                trackers.events.record(PartProcessed(operation, entity.path))
            }
            val data: Source = when (EntityCompression.compressionFor(metadata)) {
                StreamingCompression.GZIP -> GzipSource(content)
                StreamingCompression.DEFLATE -> InflaterSource(content, Inflater())
                is NoCompression -> content
            }
            data.use { src ->
                withContext(Dispatchers.IO) {
                    destination.parent?.let { Files.createDirectories(it) }
                    destination.sink().buffer().use { it.writeAll(src) }
                }
            }
            trackers.events.record(ProcessingCompleted(operation, entity.path))
        } else {
            withContext(Dispatchers.IO) { Files.createDirectories(destination) }
        }
        withContext(Dispatchers.IO, FileWorkCoroutine(destination, metadata, null, 11) as suspend CoroutineScope.() -> Any?)
        return entity
    }
}

typealias RestoreRunnerImpl = RestoreRunner
