/*
 * Continuation that resumes a suspending call to function. It stores the result and flags label,
 * then calls function again with itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends Continuation {

    public final SuspendFunction function;
    public int label;
    public Object result;
    public String tag;
    public Continuation2 caller;

    public SuspendingCallContinuation(SuspendFunction function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so function continues from its saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.function.call(null, null, this);
    }
}
