package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

public final class ContinuationWrapper extends ContinuationImpl
{
    public final ClientKey outer;

    public Success callback;

    public Object input;
    
    public UUID sessionId;

    public int stateFlags;

    public ContinuationWrapper(ClientKey outer, Continuation completion)
    {
        super(completion);
        
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object input)
    {
        // Input is stored before the flag is set and execute is re-entered, so it is in place when
        // execute reads this object.
        this.input = input;
        // marks the state machine as resumed
        this.stateFlags |= Integer.MIN_VALUE;

        return this.outer.execute(null, null, this);
    }
}
