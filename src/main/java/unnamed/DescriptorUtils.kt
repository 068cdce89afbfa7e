package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.PosixFileAttributes
import java.nio.file.attribute.PosixFilePermissions
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Backup metadata of one file: its content is hashed and its metadata built from its attributes
 * as they are now (times in whole seconds, as metadata keeps them), with the compression its path
 * gets; the crates of its existing metadata are kept when the content is unchanged
 * (SuspendContinuation5 is the continuation of hashAndBuildFile).
 */
class DescriptorUtils {
    suspend fun hashAndBuildFile(
        file: Path,
        existing: EntityMetadata?,
        compression: CompressionExtensions,
        algorithm: String
    ): FileEntity {
        val checksum = FileChecksums.calculateChecksum(file, algorithm)
        val attributes = withContext(Dispatchers.IO) {
            Files.readAttributes(file, PosixFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        }
        val unchanged = (existing as? FileEntity)?.takeIf { it.checksum == checksum }
        // Files ending in one of the listed extensions are stored as they are, all others gzipped.
        val encoding = ActionTask(compression, 4, file).execute() as String
        return FileEntity(
            file.toAbsolutePath().toString(),
            attributes.size(),
            if (attributes.isSymbolicLink) Files.readSymbolicLink(file).toString() else null,
            Files.isHidden(file),
            attributes.creationTime().toInstant().truncatedTo(ChronoUnit.SECONDS),
            attributes.lastModifiedTime().toInstant().truncatedTo(ChronoUnit.SECONDS),
            attributes.owner().name,
            attributes.group().name,
            PosixFilePermissions.toString(attributes.permissions()),
            checksum,
            unchanged?.crates ?: emptyMap<String, Any>(),
            encoding
        )
    }
}
