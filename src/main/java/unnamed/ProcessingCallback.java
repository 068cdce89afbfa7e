/*
 * Connection callback. Errors go to the owner's connection. A result is stored on the owner and
 * used to build its claims with the connection's server URL and device id. The connection's
 * pending items are then released by setting status 1 and posting them on the connection's
 * handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ProcessingCallback extends CallbackBase {
    public final ManagerHolder owner;

    public ProcessingCallback(ManagerHolder managerHolder) {
        this.owner = managerHolder;
    }

    @Override
    public final void onError(Throwable th) {
        ManagerHolder managerHolder = this.owner;
        managerHolder.connection.notifyError(th);
    }

    @Override // unnamed.CallbackBase
    public final void onResult(StateHolder stateHolder) {
        ManagerHolder managerHolder = this.owner;
        managerHolder.state = stateHolder;
        ConnectionState connectionState = managerHolder.connection;
        // The final argument comes from Api34Compat on SDK 34 and later, and from JsonUtil
        // otherwise.
        managerHolder.claims = new JwtClaims(managerHolder.state, connectionState.serverUrl, connectionState.deviceId,
                Build.VERSION.SDK_INT >= 34 ? Api34Compat.create() : JsonUtil.createLegacy());
        ConnectionState connectionState2 = managerHolder.connection;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) connectionState2.lock).writeLock().lock();
        try {
            // The status change, copy and clear share one write-lock section. The runnable is
            // posted only after the lock is released, carrying the copied list.
            connectionState2.status = 1;
            arrayList.addAll(connectionState2.pending);
            connectionState2.pending.clear();
        } finally {
            ((ReadWriteLock) connectionState2.lock).writeLock().unlock();
        }
        connectionState2.handler.post(new CallbackRunnable(arrayList, connectionState2.status, null));
    }
}
