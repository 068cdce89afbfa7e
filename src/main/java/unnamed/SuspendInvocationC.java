/*
 * Holds the state of one suspended ServerApiClient call as a Kotlin ContinuationImpl. Resuming
 * stores the value and calls execute again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvocationC extends ContinuationImpl {
    public Object result;
    public int label;
    public final ServerApiClient owner;

    public SuspendInvocationC(ServerApiClient clientKey, Continuation baseItem) {
        super(baseItem);
        this.owner = clientKey;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits. For example, 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
