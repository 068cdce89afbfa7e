/*
 * Supplies platform back-invocation callbacks by wrapping a BackEventHandler in a
 * BackCallbackAdapter bound to this factory.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends CallbackFactory {
    @Override
    public OnBackInvokedCallback createCallback(final BackEventHandler listener) {
        return new BackCallbackAdapter(this, listener);
    }
}
