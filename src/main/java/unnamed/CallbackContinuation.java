package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that keeps the awaited result and re-enters the owner's datasetEntry with itself.
 */
public final class CallbackContinuation extends ContinuationImpl {

    public Success response;
    public Object result;
    public int label;
    public final ServerApiClient owner;

    public CallbackContinuation(
            ServerApiClient owner,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters datasetEntry with this object as its continuation.
        label |= Integer.MIN_VALUE;
        return owner.datasetEntry(null, this);
    }
}
