package unnamed

import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of the login more-options dialog (the app part of RendererImpl, its kind 3): its
 * views come in id order (bootstrap option, close button, re-encrypt option), and only the last,
 * the re-encrypt option that MoreOptionsDialogFragment gives a click listener, is kept.
 * (Moved out of the merged RendererImpl.)
 */
class DialogLoginMoreOptionsBinding {
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(layout: ConstraintLayout, layout1: LinearLayout, button: Button, container: LinearLayout) {
        kind = 3
        // Of the views passed in, only container is kept.
        delegate = container
    }
}
