/*
 * Holds the state of one suspended call into CoroutineOwnerB. Resuming stores the value and
 * re-enters execute with this same frame.
 */
package unnamed;

public final class SuspendInvocationB extends BaseItem {
    public Object result;
    public int label;
    public final CoroutineOwnerB owner;

    public SuspendInvocationB(CoroutineOwnerB coroutineOwnerB, ContinuationArg continuationArg) {
        super(continuationArg);
        this.owner = coroutineOwnerB;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits. For example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
