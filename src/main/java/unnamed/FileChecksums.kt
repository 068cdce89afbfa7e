package unnamed

import java.math.BigInteger
import java.nio.file.Files
import java.nio.file.Path
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checksum of a file's content with a MessageDigest algorithm, as a non-negative number. (Moved
 * out of the merged ModelCodec.)
 */
object FileChecksums {
    suspend fun calculateChecksum(file: Path, algorithm: String): BigInteger {
        val digest = MessageDigest.getInstance(algorithm)
        // The file is read on the IO dispatcher rather than the caller's context.
        withContext(Dispatchers.IO) {
            Files.newInputStream(file).use { stream ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    // read() returns -1 at end of stream. An empty file gives the digest of empty
                    // input.
                    val read = stream.read(buffer)
                    if (read < 0) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
            }
        }
        // Signum 1 keeps the digest non-negative. A leading 0xFF byte counts as 255, not -1.
        return BigInteger(1, digest.digest())
    }
}
