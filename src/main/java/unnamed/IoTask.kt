package unnamed

import java.nio.file.Files
import java.nio.file.attribute.FileAttribute
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The file work of FileStaging.loadInBackground, run on the IO dispatcher: a new temporary file is
 * created with the staging's owner-only permissions, and its path is the result.
 */
class IoTask(
    private val staging: FileStaging,
    completion: Continuation<*>?,
    private val label: Int
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any =
        Files.createTempFile(null, null, staging.delegate as FileAttribute<*>)
}
