/*
 * Finds the deepest directory two paths share. Both paths are normalized, made absolute and split
 * into non-blank parts, and the leading parts that are equal at each index are joined under a
 * slash.
 */
package unnamed

import java.nio.file.FileSystem

/**
 * Common ancestor directory of two paths. (Moved out of the merged CommonUtils.)
 */
object PathAncestors {
    @JvmStatic
    fun commonAncestor(first: String, second: String, filesystem: FileSystem): String {
        val firstParts = filesystem.getPath(first).normalize().toAbsolutePath().toString()
            .split(filesystem.separator)
            .filter { it.isNotBlank() }
        val secondParts = filesystem.getPath(second).normalize().toAbsolutePath().toString()
            .split(filesystem.separator)
            .filter { it.isNotBlank() }
        // For example, /a/b/c and /a/b/d share a and b, giving /a/b; paths with no common part
        // give /.
        val common = firstParts.withIndex().takeWhile { (index, part) -> part == secondParts.getOrNull(index) }
        return "/" + common.joinToString(filesystem.separator) { it.value }
    }
}
