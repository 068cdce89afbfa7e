/*
 * Holds the state of one suspended call into CoroutineOwnerA. Resuming stores the value and
 * re-enters execute with this same frame.
 */
package unnamed;

public final class SuspendInvocationA extends BaseItem {
    public Object result;
    public int label;
    public final CoroutineOwnerA owner;

    public SuspendInvocationA(CoroutineOwnerA coroutineOwnerA, BaseItem baseItem) {
        super(baseItem);
        this.owner = coroutineOwnerA;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits. For example, 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
