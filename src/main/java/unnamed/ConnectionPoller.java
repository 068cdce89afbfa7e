/*
 * Races connection attempts for a KeyProvider and returns the first one that completes
 * successfully. getKeyStore loops while attempts are pending or the provider has more routes. In
 * each pass, startConnect takes the next attempt and either returns it when it is already ready or
 * adds it to the pending list and schedules a ConnectTask, while finished attempts are polled from
 * the ready deque with a timeout. A winner cancels the rest. IO failures are collected and thrown
 * once the loop ends, and follow-up attempts are pushed back onto the provider's deferred queue.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;


public final class ConnectionPoller implements SessionProvider {
    public final Object owner;
    public final Object config;
    public final Serializable pending;
    public final Serializable ready;
    /**
     * Earliest System.nanoTime at which another parallel attempt may start, moved 250 ms ahead
     * each time one is started.
     */
    public long nextAttemptNanos;

    public ConnectionPoller(KeyProvider owner, TaskScheduler config) {
        this.owner = owner;
        this.config = config;
        this.nextAttemptNanos = Long.MIN_VALUE;
        this.pending = new CopyOnWriteArrayList<>();
        this.ready = new LinkedBlockingDeque<>();
    }

    public ConnectionPoller(ClientSession owner, RequestPayload config, RequestState pending, ResponseState ready, long nextAttemptNanos) {
        this.owner = owner;
        this.config = config;
        this.pending = pending;
        this.ready = ready;
        this.nextAttemptNanos = nextAttemptNanos;
    }

    @Override
    public KeyStoreEntry getKeyStore() {
        try {
            IOException firstThrowable = null;
            try {
                // The loop ends only when no attempt is pending and the provider reports no
                // further routes, and a canceled call aborts with an IOException.
                while (!((CopyOnWriteArrayList) this.pending).isEmpty() || ((KeyProvider) this.owner).hasMore(null)) {
                    if (((KeyProvider) this.owner).call.canceled) {
                        throw new IOException("Canceled");
                    }
                    SchedulerBackend backend = ((TaskScheduler) this.config).backend;
                    long nanoTime = System.nanoTime();
                    // Example: if the next attempt is due at t=1000 ms and it is now t=900 ms,
                    // waitNanos is 100 ms, and that bounds the poll below.
                    long waitNanos = this.nextAttemptNanos - nanoTime;
                    AttemptResult now;
                    // A new attempt is started at most every 250 ms while others are still pending
                    if (!((CopyOnWriteArrayList) this.pending).isEmpty() && waitNanos > 0L) {
                        now = null;
                    } else {
                        now = startConnect();
                        waitNanos = 250_000_000L;
                        this.nextAttemptNanos = nanoTime + 250_000_000L;
                    }
                    if (now == null) {
                        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                        CopyOnWriteArrayList pending = (CopyOnWriteArrayList) this.pending;
                        // Blocks for up to waitNanos for a finished attempt and removes a hit from
                        // pending, while a timeout or an empty pending list restarts the loop.
                        if (!pending.isEmpty() && (now = (AttemptResult) ((LinkedBlockingDeque) this.ready).poll(waitNanos, timeUnit)) != null) {
                            pending.remove(now.attempt);
                        } else {
                            now = null;
                        }
                        if (now == null) continue;
                    }
                    // A result with neither a follow-up nor a failure is a success, so the other
                    // attempts are canceled and a winner that is not yet ready is connected inline
                    // and checked again.
                    boolean b = now.next == null && now.failure == null;
                    if (b) {
                        cancelPending();
                        if (!now.attempt.isReady()) {
                            now = now.attempt.connect();
                        }
                        b = now.next == null && now.failure == null;
                        if (b) {
                            return now.attempt.complete();
                        }
                    }
                    // Failures that are not IOExceptions propagate at once, while IO failures
                    // accumulate with the first as primary and later ones added to it as
                    // suppressed.
                    Throwable t = now.failure;
                    if (t != null) {
                        if (!(t instanceof IOException)) {
                            throw t;
                        }
                        if (firstThrowable == null) {
                            firstThrowable = (IOException) t;
                        } else {
                            ItemMapper.addSuppressed(firstThrowable, t);
                        }
                    }
                    ChildNode next = now.next;
                    // A follow-up attempt is placed ahead of the other deferred attempts.
                    if (next != null) {
                        ((KeyProvider) this.owner).deferred.addFirst(next);
                    }
                }
            } finally {
                // Runs on every exit, so attempts still pending are canceled after a success, a
                // failure or a cancellation.
                cancelPending();
            }
            // When the loop ends without a winner, the collected IO failure is thrown.
            if (firstThrowable != null) throw firstThrowable;
            throw null;
        } catch (Throwable th) {
            // rethrow lets a checked IOException escape this method without a throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Cancels each pending attempt, queues any retry it offers at the back of the provider's
     * deferred queue, then empties the list.
     */
    public void cancelPending() {
        CopyOnWriteArrayList pending = (CopyOnWriteArrayList) this.pending;
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            ChildNode next = (ChildNode) it.next();
            next.cancel();
            ChildNode retry = next.retry();
            if (retry == null) {
                continue;
            }
            ((KeyProvider) this.owner).deferred.addLast(retry);
        }
        pending.clear();
    }

    @Override
    public KeyProvider getKeyProvider() {
        return (KeyProvider) this.owner;
    }

    /**
     * Returns a result only when the new attempt is already ready or failed while being created.
     * It returns null when the attempt was scheduled or the provider has no more routes, and the
     * caller then waits on the ready deque.
     */
    public AttemptResult startConnect() {
        KeyProvider kp = (KeyProvider) this.owner;
        if (kp.hasMore(null)) {
            ChildNode attempt;
            try {
                attempt = kp.nextAttempt();
            } catch (Throwable th) {
                // An exception from nextAttempt is wrapped so that it is reported as a result
                // instead of escaping.
                attempt = new FailedAttempt(th);
            }
            if (attempt.isReady()) {
                return new AttemptResult(attempt, null, 6);
            }
            if (attempt instanceof FailedAttempt) {
                return ((FailedAttempt) attempt).result;
            }
            ((CopyOnWriteArrayList) this.pending).add(attempt);
            // The task name joins the library name with the target host.
            final String str = LibraryInfo.name + " connect " + kp.target.location.host();
            ((TaskScheduler) this.config).newQueue().schedule(new ConnectTask(str, attempt, this), 0L);
        }
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged, and the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
