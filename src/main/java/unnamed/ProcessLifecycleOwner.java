/*
 * Gives the whole process one lifecycle through a shared instance. Counts of started and resumed
 * activities drive a single Lifecycle registry. A delayed pause runnable on the handler can be
 * cancelled when an activity resumes again.
 */
package unnamed;

import android.os.Handler;

public final class ProcessLifecycleOwner implements LifecycleProvider {
   public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
   public int startedCounter;
   public int resumedCounter;
   public boolean resumeDispatchPending = true;
   public boolean stopDispatchPending = true;
   public final Lifecycle registry = new Lifecycle(this);
   public final DelayedPauseRunnable delayedPauseRunnable = new DelayedPauseRunnable(17, this);
   public Handler handler;
   public final InitializationListener initializationListener = new InitializationListener(this);

   public final void activityResumed() {
      // Only the resume that moves the counter from 0 to 1 does anything. If a resume dispatch is
      // pending, it sends ON_RESUME once and clears the flag. Otherwise it cancels a queued
      // delayed pause, which needs handler to have been set.
      if (++this.resumedCounter == 1) {
         if (this.resumeDispatchPending) {
            this.registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
            this.resumeDispatchPending = false;
            return;
         }

         Handler handler = this.handler;
         handler.removeCallbacks(this.delayedPauseRunnable);
      }
   }

   @Override
   public final Lifecycle getLifecycle() {
      return this.registry;
   }
}
