package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import stasis.client_android.activities.fragments.operations.OperationsFragment;

/**
 * Resumes an operation by its id: records the event, then starts the resume in the operations
 * screen's lifecycle scope. (Moved out of the merged FragmentCallback, its kind 2, with its lines
 * as they were.)
 */
public final class ResumeOperationAction implements Function1 {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /** Here tertiary holds the Navigator and primary the NotificationManager. */
    public ResumeOperationAction(Navigator tertiary, OperationsFragment quaternary, NotificationManager primary, Context secondary) {
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** arg is the operation's id. */
    @Override
    public final Object invoke(Object arg) {
        Map emptyMap = MapsKt.emptyMap();
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        Navigator navigator = (Navigator) tertiary;
        final OperationsFragment operationsFragment = (OperationsFragment) quaternary;
        final NotificationManager notificationManager = (NotificationManager) primary;
        final Context context = (Context) secondary;
        UUID operationId = (UUID) arg;

        // The event is recorded before the resume work is started, so it is logged even if
        // that work never completes.
        navigator.analytics.recordEvent("resume_operation", emptyMap);

        // resumes the operation within the fragment's lifecycle scope
        CoreUtils.launch(LifecycleScopes.lifecycleScope(operationsFragment), null,
                new SuspendBlock(navigator, operationId, notificationManager, context, operationsFragment, null, 8), 3);
        return unit;
    }
}
