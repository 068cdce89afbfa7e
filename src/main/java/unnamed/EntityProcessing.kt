package unnamed

import java.nio.file.Files
import java.nio.file.attribute.PosixFileAttributes
import java.nio.file.attribute.PosixFilePermissions
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backup stage processing one collected file: hashes it and, when its content changed since the
 * last backup, encrypts it with its part secret (derived from the device secret in [store]) and
 * pushes it to the core server as a crate.
 */
class EntityProcessing(
    @JvmField val store: DeviceSecret,
    private val core: ServerCoreEndpointClient
) {
    /** The file's new metadata: checksum and crates, kept from the last backup when unchanged. */
    suspend fun process(entity: FileEntry): FileEntity {
        val path = entity.path
        val checksum = FileChecksums.calculateChecksum(path, "SHA-256")
        val content = withContext(Dispatchers.IO) { Files.readAllBytes(path) }
        val existing = entity.existingMetadata as? FileEntity
        val crates: Map<*, *> = if (existing != null && existing.checksum == checksum) {
            existing.crates
        } else {
            val secret = BackupPartSecretFunction(this, entity, checksum).invoke(0) as DeviceFileSecret
            val crate = UUID.randomUUID()
            core.push(crate, secret.encrypt(content))
            mapOf(path.toAbsolutePath().toString() + "__part=0" to crate)
        }
        val attributes = withContext(Dispatchers.IO) {
            Files.readAttributes(path, PosixFileAttributes::class.java)
        }
        return FileEntity(
            path.toAbsolutePath().toString(),
            content.size.toLong(),
            null,
            Files.isHidden(path),
            attributes.creationTime().toInstant(),
            attributes.lastModifiedTime().toInstant(),
            attributes.owner().name,
            attributes.group().name,
            PosixFilePermissions.toString(attributes.permissions()),
            checksum,
            crates,
            "none"
        )
    }
}
