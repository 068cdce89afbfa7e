/*
 * Animator listener whose behavior depends on kind, fixed by the constructor used, with target
 * holding the view or state object. Kind 0 either shows its view at start or hides it at end,
 * depending on the constructor flag; kinds 1 and 2 record cancellation so the end handler can skip
 * its normal completion work.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    // kind: 0 toggles a view's visibility, 1 tracks a RoundedRectState, 2 tracks a TransitionState
    public final int kind;

    /**
     * For kind 0 this is the constructor's flag and never changes, since cancel falls through to
     * super; for kinds 1 and 2 it is set by onAnimationCancel.
     */
    public boolean cancelled;
    public final Object target;

    public ViewAnimatorListener(RoundedRectState roundedRectState) {
        this.kind = 1;
        this.target = roundedRectState;
        this.cancelled = false;
    }

    public ViewAnimatorListener(
            View view,
            boolean cancelled
    ) {
        this.kind = 0;
        this.cancelled = cancelled;
        this.target = view;
    }

    public ViewAnimatorListener(TransitionState transitionState) {
        this.kind = 2;
        this.target = transitionState;
    }

    @Override
    public void onAnimationStart(Animator m) {
        switch (this.kind) {
            case 0: {
                if (this.cancelled) {
                    ((View) this.target).setVisibility(View.VISIBLE);
                }
            }
            break;

            case 2: {
                TransitionState transitionState = (TransitionState) this.target;
                transitionState.view.setInternalVisibility(View.VISIBLE, false);
                // Marks the transition running and remembers the animator; clearing cancelled here
                // keeps a cancel from an earlier run from affecting this one.
                transitionState.animState = 1;
                transitionState.currentAnimator = m;
                this.cancelled = false;
            }
            break;

            default: {
                super.onAnimationStart(m);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1: {
                this.cancelled = true;
            }
            break;

            case 2: {
                this.cancelled = true;
            }
            break;

            default: {
                super.onAnimationCancel(animator);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0: {
                if (!this.cancelled) {
                    ((View) this.target).setVisibility(View.INVISIBLE);
                }
            }
            break;

            case 1: {
                RoundedRectState roundedRectState = (RoundedRectState) this.target;
                // A cancelled run only resets the flag, leaving state untouched for the next run.
                if (this.cancelled) {
                    this.cancelled = false;
                } else {
                    Object animatedValue = roundedRectState.valueAnimator.getAnimatedValue();
                    float fraction = ((Float) animatedValue).floatValue();

                    // An end value of 0.0 sets state 0 and calls applyState(0); any other end
                    // value sets state 2 and invalidates the view.
                    if (fraction == 0.0F) {
                        roundedRectState.state = 0;
                        roundedRectState.applyState(0);
                    } else {
                        roundedRectState.state = 2;
                        roundedRectState.view.invalidate();
                    }
                }
            }
            break;

            default: {
                // Reached only by kind 2, since kinds 0 and 1 have their own cases; the transition
                // is cleared either way, but the view is hidden only if not cancelled.
                TransitionState transitionState = (TransitionState) this.target;
                transitionState.animState = 0;
                transitionState.currentAnimator = null;
                if (!this.cancelled) {
                    transitionState.view.setInternalVisibility(View.INVISIBLE, false);
                }
            }
        }
    }
}
