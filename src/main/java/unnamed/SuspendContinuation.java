/*
 * Continuation that holds a suspended call's state. When resumed, it stores the result and
 * re-enters owner.collect with itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation {
    public Object pendingValue;
    public SuspendTask pendingSource;
    public Object result;
    public int label;
    public final SuspendingSource owner;

    public SuspendContinuation(SuspendingSource owner, ObjectConsumer completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
