package unnamed;

import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import stasis.client_android.lib.ops.Operation;
import stasis.client_android.lib.ops.Operation$Type;

public final class RecoveryOperation implements Operation {

    public final OperationContext context;

    public final RecoveryRequest request;

    public final UUID operationId;

    public final AtomicReference job;

    public final RecoveryCallback callback;

    public RecoveryOperation(OperationContext context, RecoveryRequest request) {
        this.context = context;
        this.request = request;
        this.operationId = Operation.Companion.generateId();
        this.job = new AtomicReference<>();
        this.callback = new RecoveryCallback(this);
    }

    /**
     * Only the first call launches work. Once job is set, a later call goes to Checks.illegalState
     * instead.
     */
    public void start(CoroutineScope2 scope, Continuation2 onCompletion) {
        if (this.job.get() == null) {
            Builder2 parentJob = TypeHelper.createBuilder();
            ScopeContext context = scope.getContext().plus(parentJob);
            Job2 newJob = new Job2(this, null, 11);
            ScopeContext coroutineScope = MathUtils.combine(context, ContextFolder.DEFAULT, true);
            ScopeDispatcher dispatcher = DefaultDispatchers.primary;
            // The primary dispatcher is added only when the combined context has no dispatcher, so
            // a dispatcher from the caller's scope is kept.
            if (coroutineScope != dispatcher) {
                if (coroutineScope.get(ContextKeys.DISPATCHER) == null) {
                    coroutineScope = coroutineScope.plus(dispatcher);
                }
            }
            LaunchedJob scopedJob = new LaunchedJob(coroutineScope, true, 0);

            // Ties completion to parentJob and the caller's onCompletion continuation.
            CompletionCallback completionHandler = new CompletionCallback(parentJob, onCompletion, 1);

            scopedJob.start(StartMode.DEFAULT, scopedJob, newJob);
            scopedJob.invokeOnCompletion(true, new HandlerAdapter(2, completionHandler));
            // The job is recorded after starting, and stop() depends on it being set.
            this.job.set(scopedJob);
        } else {
            Checks.illegalState(Strings.concat("Recovery [", this.operationId, "] already started"));
        }
    }

    @Override
    public Operation$Type type() {
        return Operation$Type.Recovery.INSTANCE;
    }

    @Override
    public void stop() {
        // Cancels with a "Cancelled by user" CancellationException. Before start it reports "not
        // started" instead.
        CoroutineJob currentJob = (CoroutineJob) this.job.get();
        if (currentJob != null) {
            currentJob.cancel(new CancellationException("Cancelled by user"));
        } else {
            Checks.illegalState(Strings.concat("Recovery [", this.operationId, "] not started"));
        }
    }
}
