package unnamed;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirmation of an operation's removal (onConfirm of OperationRemoveAction's dialog): hands the
 * operation's id and type to the row's removal callback, the holder's two-argument function.
 */
public final class ConfirmAction implements Function1 {
    public final ViewStateHolder holder;
    public final Timestamped entry;
    public final UUID operation;

    public ConfirmAction(ViewStateHolder holder, Timestamped entry, UUID operation) {
        this.holder = holder;
        this.entry = entry;
        this.operation = operation;
    }

    @Override
    public Object invoke(Object dialog) {
        holder.paramsCache.invoke(operation, entry.getOperationType());
        return Unit.INSTANCE;
    }
}
