/*
 * Stateless singleton that builds Android predictive-back callbacks and registers them on, or
 * removes them from, a dispatcher passed as an untyped Object.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackCompat {

    public static final BackCallbackCompat INSTANCE = new BackCallbackCompat();

    public final OnBackInvokedCallback createCallback(final Task task) {
        return new BackInvokedBridge(2, task);
    }

    /**
     * Both arguments are cast at call time, so passing anything other than an
     * OnBackInvokedDispatcher and an OnBackInvokedCallback throws ClassCastException.
     */
    public final void registerCallback(final Object dispatcher, final int priority, final Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void unregisterCallback(final Object dispatcher, final Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
