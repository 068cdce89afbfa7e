package unnamed

import java.util.UUID
import java.util.zip.Deflater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink
import okio.GzipSink
import okio.Sink
import okio.buffer
import okio.source

/**
 * Backup stage pushing what a backup stores to the core server [core] as crates, each under a
 * storage reservation for the definition's copies: the content of a collected file, compressed as
 * its metadata names (EntityCompression) and cut into parts of at most [MAX_PART_SIZE] bytes, each
 * part encrypted with its part secret (derived from the device secret in [store]); and the entry's
 * metadata, encrypted with its metadata secret (MetadataCryptoCoroutine kind 3).
 */
class EntityProcessing(
    @JvmField val store: DeviceSecret,
    private val core: ServerCoreEndpointClient
) {
    /** The file's metadata with the crates of its parts (part path to crate id). */
    suspend fun process(entity: FileEntry, operation: BackupOperation, copies: Int): FileEntity {
        val metadata = entity.currentMetadata as FileEntity
        val content = withContext(Dispatchers.IO) { compressed(entity, EntityCompression.compressionFor(metadata)) }
        val parts = maxOf(1L, (content.size + MAX_PART_SIZE - 1) / MAX_PART_SIZE).toInt()
        operation.listener.record(SizeMessage(operation.operationId, entity.path, parts))
        val crates = LinkedHashMap<String, UUID>()
        for (part in 0 until parts) {
            val secret = BackupPartSecretFunction(this, entity, metadata.checksum).invoke(part) as DeviceFileSecret
            val crate = UUID.randomUUID()
            push(crate, secret.encrypt(content.readByteArray(minOf(content.size, MAX_PART_SIZE))), copies)
            crates[entity.path.toAbsolutePath().toString() + "__part=" + part] = crate
            operation.listener.record(SizeIncrementMessage(operation.operationId, entity.path))
        }
        return FileEntity(metadata.path, metadata.size, metadata.link, metadata.isHidden, metadata.created, metadata.updated,
            metadata.owner, metadata.group, metadata.permissions, metadata.checksum, crates, metadata.compression)
    }

    /** Pushes the entry's metadata; the id of its crate. */
    @Suppress("UNCHECKED_CAST")
    suspend fun pushMetadata(metadata: DatasetMetadata, copies: Int): UUID {
        val crate = UUID.randomUUID()
        val encrypt = MetadataCryptoCoroutine(metadata, store.metadataSecret(crate), null, 3) as suspend CoroutineScope.() -> Any?
        push(crate, (withContext(Dispatchers.Default, encrypt) as ByteString).toByteArray(), copies)
        return crate
    }

    private suspend fun push(crate: UUID, content: ByteArray, copies: Int) {
        core.push(crate, core.reserve(crate, content.size.toLong(), copies), content)
    }

    private fun compressed(entity: FileEntry, compression: Compression): Buffer {
        val content = Buffer()
        val sink: Sink = when (compression) {
            StreamingCompression.GZIP -> GzipSink(content)
            StreamingCompression.DEFLATE -> DeflaterSink(content, Deflater())
            is NoCompression -> content
        }
        sink.buffer().use { out -> entity.path.source().use { out.writeAll(it) } }
        return content
    }

    companion object {
        const val MAX_PART_SIZE: Long = 8L * 1024 * 1024
    }
}
