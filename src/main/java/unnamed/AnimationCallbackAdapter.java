package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Adapts platform Animatable2 callbacks to an AnimationListener, forwarding start and end with the
 * same drawable.
 */
public final class AnimationCallbackAdapter
   extends Animatable2.AnimationCallback {

   @Override
   public final void onAnimationEnd(final Drawable drawable) {
      this.delegate.onEnd(drawable);
   }

   @Override
   public final void onAnimationStart(final Drawable drawable) {
      this.delegate.onStart(drawable);
   }

   public AnimationCallbackAdapter(final AnimationListener delegate) {
      this.delegate = delegate;
   }

   public final AnimationListener delegate;
}
