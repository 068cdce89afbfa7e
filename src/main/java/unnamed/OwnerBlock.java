/*
 * Loads the persisted recovery states from the handler's store, puts them into the handler's state
 * and posts the same map to the tracker's results LiveData. If loading throws, the error message
 * is logged and neither the handler nor results is changed. In both cases the block returns Unit.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Recovery tracker start-up (kind 10): loads the persisted states into the handler and publishes
 * them.
 */
public final class OwnerBlock implements Function2 {
    public final RecoveryHandler handler;
    public final RecoveryTracker owner;
    public final Continuation completion;
    public final int kind;

    public OwnerBlock(RecoveryHandler handler, RecoveryTracker owner, Continuation completion, int kind) {
        this.handler = handler;
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Map states;
        try {
            states = handler.store.load();
        } catch (Exception e) {
            Logger.log("Failed to load recovery states: " + e.getMessage());
            return kotlin.Unit.INSTANCE;
        }
        handler.state = states;
        // postValue hands the map to the main thread, so observers may see it only after this
        // method returns.
        owner.results.postValue(states);
        return kotlin.Unit.INSTANCE;
    }
}
