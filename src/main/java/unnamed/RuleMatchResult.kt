package unnamed

import java.nio.file.Path
import java.nio.file.PathMatcher

/**
 * Result of matching backup rules against the file system: the matched files by path and the
 * rules (with the path) that failed.
 */
data class RuleMatchResult(
    val matched: Map<Path, MatchedFile>,
    val failed: List<FailedItem>
)

/**
 * A file matched by one or more rules: its root (the rule directory it was found under), the
 * operation of the last rule that matched it and a record of every matching rule's operation.
 */
data class MatchedFile(
    val path: Path,
    val root: Path,
    val operation: RuleOperation,
    val records: List<ItemRecord>
)

/**
 * Operation of one rule that matched a file.
 */
data class ItemRecord(
    val operation: RuleOperation
)

/**
 * A rule that failed at a path, with the failure.
 */
data class FailedItem(
    val rule: RowModel,
    val path: Path,
    val e: Throwable
)

/**
 * A rule with the path matcher built from its directory and pattern.
 */
data class RuleRemovalMatch(
    val rule: RowModel,
    val matcher: PathMatcher
)
