/*
 * Wraps arguments in a Bundleable, built either from a back-stack entry and its destination id or
 * from a Bundle whose class loader is set first.
 */
package unnamed;

import android.os.Bundle;

public final class EntryArgs {
    public final Bundleable args;

    public EntryArgs(NavBackStackEntry navBackStackEntry) {
        this.args = new Bundleable(navBackStackEntry, navBackStackEntry.destination.state.id);
    }

    public EntryArgs(Bundle bundle) {
        bundle.setClassLoader(EntryArgs.class.getClassLoader());
        this.args = new Bundleable(bundle);
    }
}
