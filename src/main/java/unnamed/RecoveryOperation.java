/*
 * Runs one recovery request as a coroutine that can be started once and cancelled once. start
 * launches a RecoveryRun body under a fresh, parentless Job and attaches a CompletionForwarder
 * that gets that Job and the caller's onCompletion. It then keeps the launched Job in an
 * AtomicReference. stop cancels that Job, and a call made before start is reported through
 * Failures.illegalState.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import stasis.client_android.lib.ops.Operation;

public final class RecoveryOperation implements Operation {

    public final OperationContext context;

    public final RecoveryRequest request;

    public final UUID operationId;

    /**
     * Null until start succeeds; it then holds the launched Job and is never cleared.
     */
    public final AtomicReference job;

    public final RecoveryCallback callback;

    public RecoveryOperation(OperationContext context, RecoveryRequest request) {
        this.context = context;
        this.request = request;
        this.operationId = Operation.Companion.generateId();
        this.job = new AtomicReference<>();
        this.callback = new RecoveryCallback(this);
    }

    public void start(CoroutineScope scope, Function1 onCompletion) {
        if (this.job.get() == null) {
            // A Job in the launch context replaces the scope's Job as parent, so cancelling the
            // caller's scope does not cancel the recovery; only stop does.
            CompletableJob parentJob = JobKt.Job((Job) null);
            RecoveryRun newJob = new RecoveryRun(this, null, 11);

            CompletionForwarder completionHandler = new CompletionForwarder(parentJob, onCompletion, 1);

            // The default dispatcher is added only when the scope's context has no dispatcher, so a
            // dispatcher from the caller's scope is kept.
            Job scopedJob = BuildersKt.launch(scope, parentJob, CoroutineStart.DEFAULT, newJob);
            // The handler also runs when the coroutine ends by cancellation or failure.
            scopedJob.invokeOnCompletion(completionHandler);
            this.job.set(scopedJob);
        } else {
            // A second start is rejected even after stop, because the reference still holds the
            // finished Job.
            Failures.illegalState(Strings.concat("Recovery [", this.operationId, "] already started"));
        }
    }

    @Override
    public Operation.Type type() {
        return Operation.Type.Recovery.INSTANCE;
    }

    /**
     * Cancellation goes through the stored Job, so the RecoveryRun body sees a
     * CancellationException carrying the message "Cancelled by user".
     */
    @Override
    public void stop() {
        Job currentJob = (Job) this.job.get();
        if (currentJob != null) {
            currentJob.cancel(new CancellationException("Cancelled by user"));
        } else {
            Failures.illegalState(Strings.concat("Recovery [", this.operationId, "] not started"));
        }
    }
}
