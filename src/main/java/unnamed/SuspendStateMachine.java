/*
 * Continuation that resumes a suspending operation. invokeSuspend stores the result, sets the sign
 * bit of label, and calls the delegate's perform again with this same object.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation
{
    public Object result;
    public int label;
    public final SuspendingOperation delegate;
    
    public SuspendStateMachine(final SuspendingOperation delegate, final Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.perform(null, this);
    }
}
