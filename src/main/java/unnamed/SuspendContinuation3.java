/*
 * Holds the resume state for owner's suspend function: invokeSuspend stores the result, sets the
 * top bit of label and calls owner.execute again with this object, which can then read both
 * values.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {

    public final SuspendFunction3 owner;
    public int label;
    public Object result;

    public SuspendContinuation3(
            final SuspendFunction3 owner,
            final ObjectConsumer completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.execute(null, this);
    }
}
