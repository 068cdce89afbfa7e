package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the clients service discovery switched to (a List) to the Navigator the app takes them
 * from. kind is the number of this compiled lambda (15) and takes no part in what it does.
 */
public final class SchedulerCallback implements Function1 {
    public final int kind;
    public final Navigator target;

    public SchedulerCallback(int kind, Navigator target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object clients) {
        target.switchTo((List) clients);
        return Unit.INSTANCE;
    }
}
