package unnamed

import java.nio.file.FileSystem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * File system work of the rule tree, run on the IO dispatcher by FileSystemCoroutine: the rules of
 * the holder are matched against the file system, and the paths they leave included (variant 0)
 * or excluded (variant 1) are returned.
 */
class FileSystemWork(
    private val source: RuleEntryHolder,
    private val fileSystem: FileSystem,
    completion: Continuation<*>?,
    private val variant: Int
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val operation = if (variant == 0) EmptyLoader.INSTANCE else ExclusionLoader.INSTANCE
        @Suppress("UNCHECKED_CAST")
        val rules = source.rules as List<RowModel>
        return matchFiles(rules, { true }, fileSystem).matched.values
            .filter { it.operation == operation }
            .map { it.path.toString() }
            .toSet()
    }
}
