/*
 * Posts a failure notification for a recovery error. When invoked with the Throwable, it takes the
 * notification manager held by target and the recovery operation title, passes them with payload
 * as the Context to NotificationHelpers.notifyFailure, and returns Unit.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.recover.RecoverFragment;

/**
 * Shows a notification for a failed recovery. (Moved out of the merged MultiActionHandler, case
 * 22.)
 */
public final class RecoveryFailureNotifier implements Function1 {
    public final RecoverFragment target;
    public final Context payload;

    public RecoveryFailureNotifier(RecoverFragment target, Context payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        RecoverFragment fragment = (RecoverFragment) target;
        Context context = (Context) payload;
        Throwable e = (Throwable) argument;
        NotificationManager manager = fragment.notificationManager;
        // An unset notificationManager ends the call in an exception naming that property, so no
        // notification is posted.
        if (manager == null) {
            Objects2.throwUninitializedProperty("notificationManager");
            throw null;
        }
        String title = fragment.getString(R.string.recovery_operation);
        title.getClass();
        NotificationHelpers.notifyFailure(manager, context, -2, title, e);
        return Unit.INSTANCE;
    }
}
