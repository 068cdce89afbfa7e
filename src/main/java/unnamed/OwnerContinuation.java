/*
 * Continuation that records the resumed result, sets the sign bit of flags, and re-enters the
 * owner's continueWith with itself.
 */
package unnamed;

public final class OwnerContinuation extends SuspendContinuation {
    public Object result;
    public int flags;
    public final Owner owner;
    public OwnerContinuation(Owner owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;
        owner.continueWith(this);
        return Unit.INSTANCE;
    }
}
