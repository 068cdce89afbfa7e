/*
 * Builds CrashReportActivity directly with Robolectric and checks both ways it closes: the
 * countdown and the close button. The extras carry the exception message and stack trace under
 * keys prefixed with the activity's class name, and the screen's binding is read to check that
 * both are shown. The theme is set on the not-yet-created activity, because setup runs onCreate
 * and inflates the views with whatever theme is set by then.
 */
package stasis.client_android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stasis.client.android.R;

/** The crash report screen shows the exception and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportActivityTest {
    @Test
    public void showsTheExceptionAndClosesAfterTheCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashReportActivity.class)
                .putExtra("stasis.client_android.activities.CrashReportActivity.extra_exception_message", "IllegalStateException - test failure")
                .putExtra("stasis.client_android.activities.CrashReportActivity.extra_exception_stack_trace", "java.lang.IllegalStateException: test failure");
        ActivityController<CrashReportActivity> controller = Robolectric.buildActivity(CrashReportActivity.class, intent);
        controller.get().setTheme(R.style.Theme_Stasis);
        CrashReportActivity activity = controller.setup().get();

        assertEquals("IllegalStateException - test failure", activity.binding.message.getText().toString());
        assertEquals("java.lang.IllegalStateException: test failure", activity.binding.stackTrace.getText().toString());

        // Advances the main looper's clock by 11 seconds without real waiting, so the delayed
        // countdown tasks run and the activity has to be finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithItsButton() {
        // Built without an intent, so no exception extras are given; the close button must still
        // finish the activity.
        ActivityController<CrashReportActivity> controller = Robolectric.buildActivity(CrashReportActivity.class);
        controller.get().setTheme(R.style.Theme_Stasis);
        CrashReportActivity activity = controller.setup().get();

        activity.binding.close.performClick();
        assertTrue(activity.isFinishing());
    }
}
