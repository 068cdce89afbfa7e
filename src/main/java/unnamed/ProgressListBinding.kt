package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * View binding of a screen section with a list, a text, a progress indicator and a second text
 * (the app part of StateHolder, its kind 12): primary is the list, secondary the first text,
 * tertiary the progress indicator and quaternary the second text; the layout and the image are not
 * kept. (Moved out of the merged StateHolder.)
 */
class ProgressListBinding {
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

    constructor(layout: LinearLayout, g: RecyclerView,
                h: TextView, view: ImageView, i: CircularProgressIndicator,
                j: TextView) {
        kind = 12
        primary = g
        secondary = h
        tertiary = i
        quaternary = j
    }
}
