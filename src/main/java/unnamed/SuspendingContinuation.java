/*
 * Continuation that, when resumed, stores the value in result, sets the top bit of label and
 * re-enters body.run with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {

    public SuspendingContinuation(SuspendBody body, ObjectConsumer consumer) {
        super(consumer);
        this.body = body;
    }

    public final SuspendBody body;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return body.run(null, this);
    }
}
