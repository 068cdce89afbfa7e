package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * View binding of a row with a text and another view plus two more row-specific parts (the app
 * part of StateHolder built from a ViewGroup, a TextView and a View); kind tells which row it is.
 * The root group is not kept. (Moved out of the merged StateHolder.)
 */
class TextRowBinding {
    @JvmField
    var kind: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(group: ViewGroup, view: TextView, view1: View, o: Any?, o1: Any?, i: Int) {
        kind = i
        primary = view
        secondary = view1
        tertiary = o
        quaternary = o1
    }
}
