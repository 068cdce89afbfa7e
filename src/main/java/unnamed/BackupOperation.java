/*
 * Runs one backup as a cancellable coroutine. Construction fixes an operation id, start launches a
 * BackupRunner under a fresh parent job and stores the launched job, and stop cancels that stored
 * job. The id comes from the environment's current backup state when that state has one, so the
 * operation keeps the recorded id; otherwise a new id is generated. start and stop both depend on
 * the shared job reference: start must run before stop, and a second start fails.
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

public final class BackupOperation implements Operation {
    public final BackupEnvironment environment;
    public final OperationListener listener;
    public final AtomicReference job;
    public final UUID operationId;
    public final StatusListener statusListener;

    public BackupOperation(BackupEnvironment environment, OperationListener listener) {
        this.environment = environment;
        this.listener = listener;
        // Reuse the operation id recorded in the current state; a null state or a null id falls
        // through to a generated id.
        BackupState operation = this.environment.state.current();
        UUID uuid = operation != null ? operation.operation : null;
        if (uuid == null) {
            uuid = Operation.Companion.generateId();
        }
        this.operationId = uuid;
        this.job = new AtomicReference<>();
        this.statusListener = new StatusListener(this);
    }

    @Override
    public Operation.Type type() {
        return Operation.Type.Backup.INSTANCE;
    }

    public void start(CoroutineScope scope, Function1 callback) {
        AtomicReference job = this.job;
        if (job.get() == null) {
            // The new job has no parent of its own; it is passed into launch together with the
            // scope's context.
            CompletableJob parentJob = JobKt.Job((Job) null);
            BackupRunner runner = new BackupRunner(this, null, 0);
            // launched in the scope's context plus parentJob; the default dispatcher when no
            // interceptor is set
            Job launchedJob = BuildersKt.launch(scope, parentJob, CoroutineStart.DEFAULT, runner);
            // The forwarder is registered on the launched job, so it gets the parent job and the
            // caller's callback once the backup ends, including by cancellation.
            CompletionForwarder forwarder = new CompletionForwarder(parentJob, callback, 0);
            launchedJob.invokeOnCompletion(forwarder);
            job.set(launchedJob);
            return;
        }
        // Reached only when a job is already stored: starting twice raises an illegal-state
        // failure naming the operation id.
        Failures.illegalState(Strings.concat("Backup [", this.operationId, "] already started"));
    }

    @Override
    public void stop() {
        Job coroutineJob = (Job) this.job.get();
        if (coroutineJob != null) {
            // Cancels with a CancellationException whose message marks the stop as user-requested;
            // the completion handler registered in start then runs.
            coroutineJob.cancel(new CancellationException("Cancelled by user"));
            return;
        }
        // Calling stop before start raises an illegal-state failure instead of doing nothing.
        Failures.illegalState(Strings.concat("Backup [", this.operationId, "] not started"));
    }
}
