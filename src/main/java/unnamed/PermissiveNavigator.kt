/*
 * a returns a new aw1 built from "permissive", while c and j always throw IllegalStateException
 * through error.
 */
package unnamed

import android.os.Bundle

internal class PermissiveNavigator() : lx1<aw1>() {
    override fun a(): aw1 = aw1("permissive")

    override fun c(destination: aw1, args: Bundle?, navOptions: lw1?): aw1? {
        error("navigate is not supported")
    }

    override fun j(): Boolean {
        error("popBackStack is not supported")
    }
}
