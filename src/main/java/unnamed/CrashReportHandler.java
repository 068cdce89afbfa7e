/*
 * Shows a report screen on a crash: an uncaught exception on a thread using this handler starts
 * CrashReportActivity with the exception's description and stack trace, then finishes the held
 * MainActivity.
 */
package unnamed;

import android.content.Intent;

import stasis.client_android.activities.CrashReportActivity;
import stasis.client_android.activities.MainActivity;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final MainActivity activity;

    public CrashReportHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void uncaughtException(final Thread thread, final Throwable t) {
        // The message extra reads like "IllegalStateException - boom"; a null message appears as
        // "null".
        this.activity.startActivity(new Intent(this.activity, CrashReportActivity.class).putExtra("stasis.client_android.activities.CrashReportActivity.extra_exception_message", t.getClass().getSimpleName() + " - " + t.getMessage()).putExtra("stasis.client_android.activities.CrashReportActivity.extra_exception_stack_trace", kotlin.ExceptionsKt.stackTraceToString(t)).addFlags(276824064));
        this.activity.finish();
    }
}
