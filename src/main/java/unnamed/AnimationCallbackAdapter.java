/*
 * One delegate, fixed at construction, receives every start and end event. The adapter keeps no
 * other state, so each instance serves one compat callback and can be registered wherever a
 * platform Animatable2 callback is expected.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Adapts platform Animatable2 callbacks to an Animatable2Compat.AnimationCallback, forwarding start and end with the
 * same drawable.
 */
public final class AnimationCallbackAdapter
   extends Animatable2.AnimationCallback {

   @Override
   public final void onAnimationEnd(final Drawable drawable) {
      this.delegate.onAnimationEnd(drawable);
   }

   @Override
   public final void onAnimationStart(final Drawable drawable) {
      this.delegate.onAnimationStart(drawable);
   }

   public AnimationCallbackAdapter(final Animatable2Compat.AnimationCallback delegate) {
      this.delegate = delegate;
   }

   /**
    * Set once in the constructor and never reassigned; a null delegate is not checked here and
    * would only fail, with a NullPointerException, when an event arrives.
    */
   public final Animatable2Compat.AnimationCallback delegate;
}
