package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * The coroutine of one backup run: the files picked by the definition's rules are collected, then
 * each is hashed, encrypted and pushed by the processing stage; every step goes to the operation's
 * listener (the backup tracker), failures to its status listener. A resumed run skips the files
 * its state already has as processed.
 */
class BackupRunner(
    private val operation: BackupOperation,
    completion: Continuation<*>?,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val environment = operation.environment
        val events = operation.listener
        val status = operation.statusListener
        val id = operation.operationId
        val resumed = environment.state.current()
        if (resumed == null) {
            events.record(CreateOperationMessage(id, environment.definition))
        }
        val processed = resumed?.entities?.processed?.keys ?: emptySet<Any?>()
        try {
            @Suppress("UNCHECKED_CAST")
            val rules = environment.rules as List<RowModel>
            val result = withContext(Dispatchers.IO) { matchFiles(rules, { true }, environment.fileSystem) }
            result.failed.forEach { status.entityFailed(it.path, it.e) }
            val included = result.matched.values.filter { it.operation != ExclusionLoader.INSTANCE }.map { it.path }
            for (path: Path in included) {
                scope.ensureActive()
                when {
                    processed.contains(path) -> Unit
                    Files.isSymbolicLink(path) -> events.record(SymlinkMessage(id, path))
                    Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS) -> events.record(DirectoryMessage(id, path))
                    else -> {
                        events.record(FileMessage(id, path))
                        val entity = FileEntry(path, null, null)
                        try {
                            events.record(AttributeMessage(id, entity))
                            events.record(SizeMessage(id, path, 1))
                            val metadata = environment.processing.process(entity)
                            events.record(SizeIncrementMessage(id, path))
                            events.record(ModeMessage(id, path, metadata))
                        } catch (e: Exception) {
                            if (e is kotlinx.coroutines.CancellationException) throw e
                            status.entityFailed(path, e)
                        }
                    }
                }
            }
            events.record(FlushMessage(id))
        } catch (e: Exception) {
            if (e !is kotlinx.coroutines.CancellationException) {
                status.failed(e)
            }
            throw e
        }
    }
}
