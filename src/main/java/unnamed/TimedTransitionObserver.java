package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Observer of a TimedTransition's source: passes a value on at once when the interval since the
 * last emission has passed, otherwise keeps it and starts one job that emits it later. (Moved out
 * of the merged MultiActionHandler, case 12.)
 */
public final class TimedTransitionObserver implements Function1 {
    public final TimedTransition target;
    public final CoroutineScope payload;

    public TimedTransitionObserver(TimedTransition target, CoroutineScope payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        TimedTransition transition = (TimedTransition) target;
        CoroutineScope scope = (CoroutineScope) payload;
        long currentTimeMillis = System.currentTimeMillis();
        // emit right away once the interval has passed, otherwise keep the value and emit it later
        if (transition.lastEmitTime + transition.interval - currentTimeMillis <= 0) {
            Job job = transition.pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            transition.emit(argument);
            transition.pendingValue = argument;
            transition.lastEmitTime = currentTimeMillis;
        } else {
            transition.pendingValue = argument;
            Job job = transition.pendingJob;
            // A job is started only when none exists or the last one is no longer active, so a
            // burst of values within one interval starts at most one job.
            if (job == null || !job.isActive()) {
                transition.pendingJob = Coroutines2.launch(scope, null, new TaskSuspendLambda(transition, null, 9), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
