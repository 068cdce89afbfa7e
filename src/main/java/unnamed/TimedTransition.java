package unnamed;

import java.time.Duration;

public final class TimedTransition extends SourceMediator {
    public final long durationMillis;
    public Object value;
    public long startTime;
    public PendingTask listener;

    /**
     * The duration is kept in milliseconds, e.g. three minutes becomes 180000.
     */
    public TimedTransition(Duration duration, SourceMediator source, TaskScope scope) {
        this.durationMillis = duration.toMillis();
        addSource(source, new SourceObserver(new MultiActionHandler(this, 12, scope), 0));
    }
}
