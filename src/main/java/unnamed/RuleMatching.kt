/*
 * Rules are grouped by directory, and each directory is walked once with one glob matcher per
 * rule. The fold carries the matchers built so far along with the growing result. withMatchedFiles
 * merges one walk's hits, so a file found by several rules keeps one MatchedFile. That file's
 * operation comes from the last merged rule. Failures at paths an exclusion rule matches are
 * dropped at the end.
 */
@file:JvmName("RuleMatching")

package unnamed

import java.nio.file.FileSystem
import java.nio.file.Files
import java.nio.file.Path
import stasis.client_android.lib.collection.rules.exceptions.RuleMatchingFailure

/**
 * Matches backup rules against the file system: each rule's glob (its directory plus its pattern)
 * is tried on the files under its directory. (Moved out of the merged StasisUtils.)
 */
fun matchFiles(
    rules: List<RowModel>,
    provGetter: (Path) -> Boolean,
    fileSystem: FileSystem
): RuleMatchResult {
    val matchers = rules.groupBy { it.directory }
        .toList()
        .fold(Pair(emptyList<RuleRemovalMatch>(), RuleMatchResult(emptyMap(), emptyList()))) { acc, (directory, group) ->
            val ruleList = acc.first
            val matchResult = acc.second

            val separator = fileSystem.separator
            val pattern = if (directory.endsWith(separator)) directory else directory + fileSystem.separator
            val source = fileSystem.getPath(pattern)

            val indexedRules = group.map {
                Pair(it, fileSystem.getPathMatcher("glob:$pattern${it.pattern}"))
            }

            try {
                val pairs = LinkedHashMap<RowModel, List<Path>>()

                val exceptions = LinkedHashMap<Path, Throwable>()

                Files.walkFileTree(
                    source,
                    RuleFileVisitor(indexedRules.sortedWith(MultiComparator(17)), pairs, provGetter, exceptions)
                )

                // A walk with no hits and no errors marks every rule of the group as failed at the
                // directory; once anything matched or failed, rules that matched nothing go
                // unreported.
                val updated =
                    if (pairs.isEmpty() && exceptions.isEmpty()) {
                        with(matchResult) {
                            copy(
                                failed = failed + group.map {
                                    FailedItem(
                                        it,
                                        source,
                                        RuleMatchingFailure("Rule matched no files", null)
                                    )
                                }
                            )
                        }
                    } else {
                        val lastRule = group.last()
                        // Each path the visitor could not visit is charged to the group's last
                        // rule.
                        exceptions.toList().fold(
                            matchResult.withMatchedFiles(pairs, source)
                        ) { result, (failedPath, e) ->
                            result.copy(failed = result.failed + FailedItem(lastRule, failedPath, e))
                        }
                    }

                Pair(ruleList + indexedRules.map { RuleRemovalMatch(it.first, it.second) }, updated)
            } catch (ex: Throwable) {
                val lastRule = group.last()
                // VM errors, linkage errors and interrupts propagate; any other walk failure is
                // recorded against the group's last rule, and the group's matchers are still kept.
                if (ex is VirtualMachineError || ex is InterruptedException || ex is LinkageError) {
                    throw ex
                }
                val updated = matchResult.copy(
                    failed = matchResult.failed + FailedItem(lastRule, source, ex)
                )

                Pair(ruleList + indexedRules.map { RuleRemovalMatch(it.first, it.second) }, updated)
            }
        }.let { (ruleMatchers, result) ->
            with(result) {
                val ignored = ruleMatchers.filter { it.rule.operation == ExclusionLoader.INSTANCE }

                copy(
                    failed = failed.filterNot { p1 -> ignored.any { p2 -> p2.matcher.matches(p1.path) } }
                )
            }
        }

    return matchers
}

fun RuleMatchResult.withMatchedFiles(matches: LinkedHashMap<RowModel, List<Path>>, rootPath: Path): RuleMatchResult {
    val updated = LinkedHashMap(matched)

    // The MultiComparator(17) order decides which rule's operation a file ends with.
    val pairs = matches.toList()
        .sortedWith(MultiComparator(17))
        .fold(emptyList<Pair<RowModel, Path>>()) { acc, (rule, paths) ->
            acc + paths.map { Pair(rule, it) }
        }

    for ((rule, file) in pairs) {
        val existing = updated[file]

        val entry = if (existing == null) {
            MatchedFile(file, rootPath, rule.operation, listOf(ItemRecord(rule.operation)))
        } else {
            // A known file keeps its path and first root; only the operation is replaced and a
            // record appended.
            MatchedFile(existing.path, existing.root, rule.operation, existing.records + ItemRecord(rule.operation))
        }

        updated[file] = entry
    }

    return copy(matched = updated.toMap())
}
