/*
 * Timeout-carrying object that, while in use, is registered in a static queue guarded by poolLock.
 * enter registers it only when a timeout or a deadline is set, sets useState to 1 and calls
 * TypeCache.enqueue. exit clears useState, removes the object from the queue if it is still
 * registered, and returns true only when useState was 2. Calls must alternate: calling enter twice
 * without an exit in between throws.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PooledItem extends TimeoutSettings {
    public static final ErrorDetails pool;
    public static final ReentrantLock poolLock;
    public static final Condition poolNotEmpty;
    public static final long keepAliveMillis = 60000L;
    public static final long keepAliveNanos;
    public static PooledItem cached;

    public int poolIndex = -1;
    public long lastUseTime;
    public int useState;

    static {
        ErrorDetails queue = new ErrorDetails();
        // The queue starts with an array of eight slots.
        queue.items = new PooledItem[8];
        pool = queue;
        poolLock = new ReentrantLock();
        ReentrantLock lock = poolLock;
        Condition condition = lock.newCondition();
        condition.getClass();
        poolNotEmpty = condition;
        // 60000 ms converts to 60,000,000,000 ns.
        keepAliveNanos = TimeUnit.MILLISECONDS.toNanos(keepAliveMillis);
    }

    public void onRecycle() {

    }

    public final void enter() {
        // With no timeout and no deadline, nothing is registered and useState stays 0, so a later
        // exit returns false.
        if (this.timeoutNanos == 0L && !this.hasDeadline) {
            return;
        }
        ReentrantLock lock = poolLock;
        lock.lock();
        try {
            // Checked under the lock, so two threads cannot both move the same object from state 0
            // to state 1.
            if (this.useState != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            useState = 1;
            TypeCache.enqueue(this);
        } finally {
            lock.unlock();
        }
    }

    public final boolean exit() {
        ReentrantLock lock = poolLock;

        lock.lock();
        int state;

        try {
            state = this.useState;
            this.useState = 0;
            // Traced by state: 0 returns false, 2 returns true, and 1 removes the object from the
            // queue and then falls through to return false.
            if (state != 1) {
                return state == 2;
            }

            pool.remove(this);
        } finally {
            lock.unlock();
        }

        return false;
    }

    public IOException wrapIOException(IOException e) {
        throw null;
    }
}
