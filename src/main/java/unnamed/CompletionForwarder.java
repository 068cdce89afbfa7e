package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;

/**
 * Completion handler of an operation's job: passes the job's failure (null on success) to the
 * operation's callback, then completes the parent job the operation was launched under.
 */
public final class CompletionForwarder implements Function1 {
    public final CompletableJob parentJob;
    public final Function1 callback;
    public final int kind;

    public CompletionForwarder(CompletableJob parentJob, Function1 callback, int kind) {
        this.parentJob = parentJob;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cause) {
        callback.invoke(cause);
        parentJob.complete();
        return Unit.INSTANCE;
    }
}
