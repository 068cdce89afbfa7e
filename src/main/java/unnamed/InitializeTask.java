/*
 * Loads persisted backup states through the handler's backupStore and stores them on the handler.
 * It then posts them through the store's resultHandler so observers receive them. A failed load is
 * logged and leaves everything as it was.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Backup tracker start-up (kind 7): loads the persisted states into the handler and publishes
 * them.
 */
public final class InitializeTask implements Function2 {
    public final BackupStateHandler handler;
    public final BackupManager store;
    public final Continuation completion;
    public final int kind;

    public InitializeTask(BackupStateHandler handler, BackupManager store, Continuation completion, int kind) {
        this.handler = handler;
        this.store = store;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Map states;
        // On any exception, the method returns before changing handler.states or posting.
        // Observers then keep whatever value they had.
        try {
            states = handler.backupStore.load();
        } catch (Exception e) {
            Logger.log("Failed to load backup states: " + e.getMessage());
            return kotlin.Unit.INSTANCE;
        }
        // The states are stored on the handler first, so the posted value and handler.states are
        // the same map.
        handler.states = states;
        store.resultHandler.postValue(handler.states);
        return kotlin.Unit.INSTANCE;
    }
}
