/*
 * Runs as a Kotlin suspend lambda: invoke builds a fresh instance through create, which keeps the
 * live-data scope, then runs invokeSuspend, whose label records how far the single emit has
 * progressed.
 */
package unnamed;

import androidx.lifecycle.LiveDataScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Block of the operations list's live data of running operations: emits the executor's running
 * operations by id (a copy), each time the live data becomes active after its timeout ran out.
 */
public final class TimeoutLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Navigator viewModel;
    public Object scope;
    public int label;

    public TimeoutLoader(Navigator viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TimeoutLoader loader = new TimeoutLoader(viewModel, continuation);
        loader.scope = value;
        return loader;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((TimeoutLoader) create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Label 0 means the first entry; it becomes 1 before emitting, so a resume after a
        // suspended emit falls through to return Unit without emitting again.
        if (label == 0) {
            label = 1;
            LiveDataScope scope = (LiveDataScope) this.scope;
            Object emitted = scope.emit(MapsKt.toMap(viewModel.executor.getActiveOperations()), this);
            // A suspended emit hands the marker back to the caller, which later re-enters
            // invokeSuspend with the emit's result.
            if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emitted;
            }
        }
        return Unit.INSTANCE;
    }
}
