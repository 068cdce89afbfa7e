/*
 * Forwards each ValueAnimator frame to one target chosen by the kind fixed at construction: a
 * bottom sheet's slide callback, a shadow's alpha, a float consumer, a fraction controller, a tab
 * strip's scroll position, or a TextInputLayout. The caller must pair kind and target correctly,
 * because each branch casts target to its own type and a mismatch throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateRouter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final float slideOffset = (float) animator.getAnimatedValue();
                final BottomSheetBehavior<?> sheet = (BottomSheetBehavior<?>)target;
                final SheetSlideCallback callback = sheet.n;
                // The callback field may be null, and then the frame is dropped.
                if(callback != null) {
                    callback.dispatchSlide(slideOffset);
                }
                break;
            }
            case 1: {
                // Maps an animated value in 0..1 to 0..255 and truncates, so 0.5 gives 127, not
                // 128.
                final int alpha = (int)((float)animator.getAnimatedValue() * 255);
                final ShadowHolder shadow = (ShadowHolder)target;
                shadow.shadow.setAlpha(alpha);
                shadow.border.setAlpha(alpha);
                // Invalidates the owning view so that the new alpha of both the shadow and the
                // border is drawn.
                shadow.view.invalidate();
                break;
            }
            case 2: {
                final FloatConsumer gaugeAnimation = (FloatConsumer)target;
                gaugeAnimation.setValue((float)animator.getAnimatedValue());
                break;
            }
            case 3: {
                final FractionController controller = (FractionController)target;
                final float fraction = animator.getAnimatedFraction();
                // Skips setFraction when the fraction equals the last one applied, which avoids
                // repeated work on identical frames.
                if(controller.lastFraction != fraction) {
                    controller.setFraction(fraction);
                }
                break;
            }
            case 4: {
                final TabLayout layout = (TabLayout)target;
                layout.scrollTo((int)animator.getAnimatedValue(), 0);
                break;
            }
            // Every kind other than 0 to 4 lands here.
            default: {
                final TextInputLayout textInputLayout = (TextInputLayout)target;
                textInputLayout.B0.m((float)animator.getAnimatedValue());
                break;
            }
        }
    }
}
