package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.UUID;

public final class ContinuationWrapper extends ContinuationImpl
{
    public final ServerApiClient outer;

    public Success callback;

    public Object input;
    
    public UUID sessionId;

    public int stateFlags;

    public ContinuationWrapper(ServerApiClient outer, Continuation completion)
    {
        super(completion);
        
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object input)
    {
        // Input is stored before the flag is set and latestEntry is re-entered, so it is in place when
        // latestEntry reads this object.
        this.input = input;
        // marks the state machine as resumed
        this.stateFlags |= Integer.MIN_VALUE;

        return this.outer.latestEntry(null, null, this);
    }
}
