/*
 * Static wrappers that forward to android.os.Trace for async sections, counters and the
 * tracing-enabled check.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceHelper {
    /**
     * Each section is closed with endAsyncTrace using the same name and cookie; distinct cookies
     * let sections with the same name overlap.
     */
    public static void beginAsyncTrace(String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncTrace(String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    public static void setTraceCounter(String counterName, long counterValue) {
        Trace.setCounter(counterName, counterValue);
    }
}
