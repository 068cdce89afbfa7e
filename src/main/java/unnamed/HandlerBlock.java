package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Recovery tracker persist (kind 7): writes the handler's current states and lets the next event
 * arm a new persist.
 */
public final class HandlerBlock implements Function2 {
    public final RecoveryHandler handler;
    public final Continuation completion;
    public final int kind;

    public HandlerBlock(RecoveryHandler handler, Continuation completion, int kind) {
        this.handler = handler;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            handler.store.persist(handler.state);
        } catch (Exception e) {
            Logger.log("Failed to persist recovery states: " + e.getMessage());
        }
        handler.scheduled = false;
        handler.messageCount = 0;
        return kotlin.Unit.INSTANCE;
    }
}
