package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that keeps the awaited result and re-enters the owner's execute with itself.
 */
public final class CallbackContinuation extends ContinuationImpl {

    public Success response;
    public Object result;
    public int label;
    public final ClientKey owner;

    public CallbackContinuation(
            ClientKey owner,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters execute with this object as its continuation.
        label |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
