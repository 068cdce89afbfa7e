/*
 * A MediatorLiveData fed by one source through a TimedTransitionObserver, which is given this
 * object and a coroutine scope; the interval is kept in milliseconds.
 */
package unnamed;

import java.time.Duration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class TimedTransition extends MediatorLiveData {
    public final long interval;
    public Object pendingValue;
    public long lastEmitTime;
    public Job pendingJob;

    public TimedTransition(Duration duration, LiveData source, CoroutineScope scope) {
        // Duration.toMillis throws ArithmeticException if the value overflows a long.
        this.interval = duration.toMillis();
        addSource(source, new ObserverAdapter(new TimedTransitionObserver(this, scope)));
    }

    /**
     * Hands the value on to this source's observers (on the main thread).
     */
    public void emit(Object value) {
        setValue(value);
    }
}
