/*
 * When run, completes an effect operation with the transition given at construction, first logging
 * to the FragmentManager tag at verbose level if ComponentHolder.isLoggable(2) allows it. The mode
 * selects a switch branch, but both branches log the same text and call complete the same way, so
 * every mode value behaves alike.
 */
package unnamed;

import android.util.Log;

public final class TransitionRunnable
   implements Runnable {

   public final int mode;

   public final EffectOperation operation;

   public final EffectInfo transition;

   public TransitionRunnable(
      final EffectOperation operation,
      final EffectInfo transition,
      final int mode
   ) {
      this.mode = mode;
      this.operation = operation;
      this.transition = transition;
   }

   @Override
   public final void run() {
      final int mode = this.mode;
      final EffectInfo transition = this.transition;
      final EffectOperation operation = this.operation;

      switch (mode) {
         case 0:
            // Checking first means the message string is built only when verbose logging is
            // enabled.
            if (ComponentHolder.isLoggable(2)) {
               Log.v(
                  "FragmentManager",
                  (
                     "Transition for operation "
                        + operation
                        + " has completed"
                  )
               );
            }

            // Each run calls complete with the stored transition, so posting this runnable twice
            // completes the operation twice.
            operation.complete(transition);
            return;
         default:
            if (ComponentHolder.isLoggable(2)) {
               Log.v(
                  "FragmentManager",
                  (
                     "Transition for operation "
                        + operation
                        + " has completed"
                  )
               );
            }

            operation.complete(transition);
            return;
      }
   }
}
