/*
 * Binds the crash report screen's layout: it inflates activity_crash_report and looks up the
 * message and stack trace texts, the countdown indicator and the close button once. The activity
 * can then reach these views through fields instead of searching for them again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;

/**
 * View binding of activity_crash_report: the exception's message and stack trace, the countdown
 * before the screen closes and the close button.
 */
public final class CrashReportActivityBinding {
    public final View root;
    public final TextView message;
    public final TextView stackTrace;
    public final CircularProgressIndicator countdown;
    public final Button close;

    public CrashReportActivityBinding(View root) {
        this.root = root;
        this.message = root.findViewById(R.id.crash_report_message);
        this.stackTrace = root.findViewById(R.id.crash_report_stack_trace);
        this.countdown = root.findViewById(R.id.crash_report_countdown);
        this.close = root.findViewById(R.id.crash_report_close);
    }

    /**
     * The layout is inflated with no parent and is not attached. Its root therefore has no parent
     * to size it by, and the caller has to set it as the content view itself.
     */
    public static CrashReportActivityBinding inflate(LayoutInflater inflater) {
        return new CrashReportActivityBinding(inflater.inflate(R.layout.activity_crash_report, null, false));
    }
}
