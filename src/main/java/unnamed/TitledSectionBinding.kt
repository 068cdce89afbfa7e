package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * View binding of a section with content, a title, a container and two more views (the app part
 * of StateHolder2 built from views); variant tells which layout it is. The root group is not kept.
 * (Moved out of the merged StateHolder2.)
 */
class TitledSectionBinding {
    @JvmField
    val variant: Int

    @JvmField
    var fifth: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(
        root: ViewGroup,
        content: View,
        title: TextView,
        container: ViewGroup,
        primary: View,
        secondary: View,
        variant: Int
    ) {
        this.variant = variant
        first = content
        second = title
        third = container
        fourth = primary
        fifth = secondary
    }
}
