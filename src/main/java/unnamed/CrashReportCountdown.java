/*
 * Ten-second countdown on the crash report screen that drains a circular progress indicator every
 * 200 ms and finishes the activity when time runs out.
 */
package unnamed;

import android.os.CountDownTimer;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client_android.activities.CrashReportActivity;

public final class CrashReportCountdown extends CountDownTimer {

   public final CrashReportActivityBinding binding;
   public final CrashReportActivity activity;

   public CrashReportCountdown(CrashReportActivityBinding binding, CrashReportActivity activity) {
      super(10000L, 200L);
      this.binding = binding;
      this.activity = activity;
   }

   public void onTick(long millisUntilFinished) {
      // Shows the remaining share of 10000 ms as a percentage with animation, e.g. 7500 ms left
      // gives 75.
      this.binding.countdown.setProgress((int) ((double) millisUntilFinished / (double) 10000.0F * (double) 100.0F), true);
   }

   public void onFinish() {
      // Set to zero explicitly because the last tick can arrive before the remaining time reaches
      // zero.
      this.binding.countdown.setProgress(0);
      this.activity.finish();
   }
}
