package unnamed;

import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import stasis.client_android.lib.ops.Operation;
import stasis.client_android.lib.ops.Operation$Type;

/**
 * One backup run that can be started once and stopped once it has started; job holds the launched
 * coroutine.
 */
public final class BackupOperation implements Operation {
    public final BackupEnvironment environment;
    public final OperationListener listener;
    public final AtomicReference job;
    public final UUID operationId;
    public final StatusListener statusListener;

    public BackupOperation(BackupEnvironment environment, OperationListener listener) {
        this.environment = environment;
        this.listener = listener;
        // If the environment already has a current backup state, its id is reused, so the
        // operation reports under that id; otherwise a fresh one is generated.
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
    public Operation$Type type() {
        return Operation$Type.Backup.INSTANCE;
    }

    /**
     * Calling start a second time fails instead of launching a second job.
     */
    public void start(LaunchScope scope, SingleArgFunction callback) {
        AtomicReference job = this.job;
        if (job.get() == null) {
            ParentJob parentJob = Jobs.create();
            ScopeContext r = scope.getContext().plus(parentJob);
            BackupRunner runner = new BackupRunner(this, null, 0);
            ScopeContext m = ContextFolding.foldCopies(r, EmptyContext.INSTANCE, true);
            Dispatcher dispatcher = DefaultDispatchers.DEFAULT;
            // fall back to the default dispatcher when no interceptor is set
            ScopeContext coroutineContext = m != dispatcher && m.get(InterceptorKeys.KEY) == null ? m.plus(dispatcher) : m;
            LaunchedJob launchedJob = new LaunchedJob(coroutineContext, true, 0);
            launchedJob.start(StartMode.DEFAULT, launchedJob, runner);
            // The completion handler is attached before the job is published, so the callback is
            // wired up before stop() can see the job.
            CompletionForwarder forwarder = new CompletionForwarder(parentJob, callback, 0);
            launchedJob.invokeOnCompletion(true, new CompletionHandlerAdapter(2, forwarder));
            job.set(launchedJob);
            return;
        }
        StateChecks.fail(Strings.concat("Backup [", this.operationId, "] already started"));
    }

    /**
     * Cancellation carries a user-facing reason, and stopping before start() is treated as a state
     * error.
     */
    @Override
    public void stop() {
        CoroutineJob coroutineJob = (CoroutineJob) this.job.get();
        if (coroutineJob != null) {
            coroutineJob.cancel(new CancellationException("Cancelled by user"));
            return;
        }
        StateChecks.fail(Strings.concat("Backup [", this.operationId, "] not started"));
    }
}
