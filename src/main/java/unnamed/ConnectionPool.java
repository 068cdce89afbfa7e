/*
 * Holds pool-wide settings and a queue of connections, and finds connections whose calls were
 * dropped without being closed. The constructor makes a task queue from the given scheduler and a
 * cleanup task named after the client. removeLeakedConnections works on one connection's list of
 * call references.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool {
    public final long keepAliveDurationNs;
    public final TaskQueue routeDatabase;
    public final CleanupTask cleanupRunnable;
    public final ConcurrentLinkedQueue connections;

    public ConnectionPool(TaskScheduler taskScheduler) {
        taskScheduler.getClass();
        TimeUnit.MINUTES.getClass();
        // The keep-alive is 300,000,000,000 ns, which is five minutes.
        this.keepAliveDurationNs = 300000000000L;
        this.routeDatabase = taskScheduler.newQueue();
        this.cleanupRunnable = new CleanupTask(this, StringBuilderUtil.concat(new StringBuilder(), NetUtil.CLIENT_NAME, " ConnectionPool connection closer"));
        this.connections = new ConcurrentLinkedQueue<>();
    }

    // Drops references whose calls were garbage collected without being closed; returns the remaining count.
    public final int removeLeakedConnections(KeyStore connection, long now) {
        TimeZone timeZone = NetUtil.UTC;
        ArrayList references = connection.calls;
        int i = 0;
        while (i < references.size()) {
            Reference reference = (Reference) references.get(i);
            // A live reference stays, and only then does i advance.
            if (reference.get() != null) {
                i++;
            } else {
                CallReference callReference = (CallReference) reference;
                String str = "A connection to " + connection.route.address.url + " was leaked. Did you forget to close a response body?";
                PlatformLogger platformLogger = PlatformLogger.INSTANCE;
                PlatformLogger.INSTANCE.logLeak(callReference.callStackTrace, str);
                // After removal the next element shifts into slot i, so i is not incremented.
                references.remove(i);
                if (references.isEmpty()) {
                    // Setting idleAtNs to now minus the full keep-alive makes the connection look
                    // idle for exactly its keep-alive as of now.
                    connection.idleAtNs = now - this.keepAliveDurationNs;
                    return 0;
                }
            }
        }
        return references.size();
    }
}
