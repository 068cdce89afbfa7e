package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Handler on the analytics looper: adds each posted EventUpdate or FailureUpdate to the
 * recorder's collected analytics state, and keeps (and sends) it on PersistState, one message at a
 * time.
 */
public final class TelemetryHandler extends Handler {
    public final AnalyticsRecorder recorder;

    public TelemetryHandler(AnalyticsRecorder recorder, Looper looper) {
        super(looper);
        this.recorder = recorder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message message) {
        AtomicReference<Object> state = (AtomicReference<Object>) recorder.fourth;
        if (message.obj instanceof EventUpdate) {
            state.updateAndGet(new AnalyticsMapper(message.obj, 0));
        } else if (message.obj instanceof FailureUpdate) {
            state.updateAndGet(new AnalyticsMapper(message.obj, 1));
        } else if (message.obj instanceof PersistState) {
            recorder.persist(((PersistState) message.obj).forceTransmit);
        }
    }
}
