/*
 * Builds the platform back callback by wrapping start and progress callbacks and invoke and cancel
 * handlers in a BackInvokedAdapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackAnimationCallbackFactory {
    public static final BackAnimationCallbackFactory INSTANCE = new BackAnimationCallbackFactory();

    public final OnBackInvokedCallback create(ActionCallback startCallback, ActionCallback progressCallback, BackActionHandler invokeAction, BackActionHandler cancelAction) {
        // Any null argument throws NullPointerException before the adapter is built.
        startCallback.getClass();
        progressCallback.getClass();
        invokeAction.getClass();
        cancelAction.getClass();
        return new BackInvokedAdapter(startCallback, progressCallback, invokeAction, cancelAction);
    }
}
