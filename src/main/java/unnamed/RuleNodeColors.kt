@file:JvmName("RuleNodeColors")

package unnamed

import android.content.Context
import android.graphics.Color
import stasis.client.android.R

/**
 * Colour of an entry of the rules tree: selected, excluded or neither. (Moved out of the merged
 * CommonUtils.)
 */
@JvmName("pickColor")
fun entryColor(context: Context, node: RuleNode, selected: Set<String>, excluded: Set<String>): Int {
    val path = node.path
    // An exact selection wins over any exclusion.
    if (selected.contains(path)) {
        return context.getColor(R.color.launcher_tertiary_2)
    }
    // Matches the excluded path itself or anything below it. The "/" keeps "/ab" from
    // matching an exclusion of "/a".
    if (excluded.any { path == it || path.startsWith("$it/") }) {
        return context.getColor(R.color.design_default_color_error)
    }
    return Color.GRAY
}
