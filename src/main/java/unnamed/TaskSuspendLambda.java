package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Backup tracker save (kind 4): persists the handler's current states and lets the next change arm
 * a new save. Kind 9: a TimedTransition's delayed emission (PendingEmission).
 */
public final class TaskSuspendLambda implements Function2 {
    public final Object owner;
    public final Continuation completion;
    public final int kind;

    public TaskSuspendLambda(Object owner, Continuation completion, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 9) {
            return PendingEmission.emitWhenDue((TimedTransition) owner, (Continuation) continuation);
        }
        BackupStateHandler handler = (BackupStateHandler) owner;
        try {
            handler.backupStore.persist(handler.states);
        } catch (Exception e) {
            Logger.log("Failed to save backup states: " + e.getMessage());
        }
        handler.saveScheduled = false;
        handler.processedCount = 0;
        return kotlin.Unit.INSTANCE;
    }
}
