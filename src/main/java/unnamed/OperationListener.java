package unnamed;

import android.os.Handler;

/**
 * Sink of an operation's progress events: each event is handed to its tracker's handler, which
 * applies the events to the tracked state one at a time, in the order they were recorded.
 */
public final class OperationListener {
    public final Handler handler;

    public OperationListener(Handler handler) {
        this.handler = handler;
    }

    public void record(Object event) {
        handler.sendMessage(handler.obtainMessage(0, event));
    }
}
