package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.PathMatcher
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

/**
 * Walks one rule directory: every visited path is added to the list of each rule whose matcher
 * accepts it; paths that can't be visited are recorded in [exceptions]. [filter] decides which
 * paths are visited at all (a rejected directory is skipped with all it holds).
 */
class RuleFileVisitor(
    private val rules: List<Pair<RowModel, PathMatcher>>,
    private val matches: LinkedHashMap<RowModel, List<Path>>,
    private val filter: (Path) -> Boolean,
    private val exceptions: LinkedHashMap<Path, Throwable>
) : SimpleFileVisitor<Path>() {
    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult =
        if (filter(dir)) {
            collect(dir)
            FileVisitResult.CONTINUE
        } else {
            FileVisitResult.SKIP_SUBTREE
        }

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        if (filter(file)) {
            collect(file)
        }
        return FileVisitResult.CONTINUE
    }

    override fun visitFileFailed(file: Path, exc: IOException): FileVisitResult {
        exceptions[file] = exc
        return FileVisitResult.CONTINUE
    }

    private fun collect(path: Path) {
        for ((rule, matcher) in rules) {
            if (matcher.matches(path)) {
                matches[rule] = (matches[rule] ?: emptyList()).plusElement(path)
            }
        }
    }
}
