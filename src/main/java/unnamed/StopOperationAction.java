package unnamed;

import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import stasis.client_android.activities.fragments.operations.OperationsFragment;

/**
 * Stops an operation by its id: records the event, then stops it in the fragment's scope. (Moved
 * out of the merged MultiActionHandler, case 21.)
 */
public final class StopOperationAction implements Function1 {
    public final Navigator target;
    public final OperationsFragment payload;

    public StopOperationAction(Navigator target, OperationsFragment payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        Navigator controller = (Navigator) target;
        OperationsFragment fragment = (OperationsFragment) payload;
        UUID uuid = (UUID) argument;
        uuid.getClass();
        // The event is recorded before the stop is launched. The stop runs in the
        // fragment's scope.
        controller.analytics.recordEvent("stop_operation", MapsKt.emptyMap());
        Coroutines2.launch(FragmentScope.scopeOf(fragment), null, new StopOperationSuspend(controller, uuid, null, 14), 3);
        return Unit.INSTANCE;
    }
}
