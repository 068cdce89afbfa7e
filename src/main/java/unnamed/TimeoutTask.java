/*
 * Coroutine tied to the parent continuation's context that cancels itself with a
 * TimeoutCancellationException when run, and reports its limit in its name.
 */
package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutTask extends ScopedCoroutine implements Runnable {
    
    public final long timeMillis;

    public TimeoutTask(final long timeMillis, final ParentContinuation continuation) {
        super(continuation, continuation.context());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + timeMillis + ")";
    }

    @Override
    public final void run() {
        ChannelConsumer.delayOf(context);
        final var message = "Timed out waiting for " + timeMillis + " ms";
        // The exception carries this coroutine and names the limit; for example, 500 gives "Timed
        // out waiting for 500 ms".
        cancelCoroutine(new TimeoutCancellationException(message, this));
    }
}
