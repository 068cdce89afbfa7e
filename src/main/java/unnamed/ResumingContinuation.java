/*
 * Continuation that stores a resumed result and sets the sign bit of label. It then re-enters
 * SuspendingOperation.run, passing itself.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public ResumingContinuation(
            SuspendingOperation owner,
            Continuation consumer
    ) {
        super(consumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
