package unnamed

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.FileTime
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The file work of FileStaging.touchFile, run on the IO dispatcher: the file at [path] is created
 * when it is missing, otherwise its modification time is set to now.
 */
class PathTask(
    private val path: Path,
    completion: Continuation<*>?,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (Files.exists(path)) {
            Files.setLastModifiedTime(path, FileTime.from(Instant.now()))
        } else {
            Files.createFile(path)
        }
    }
}
