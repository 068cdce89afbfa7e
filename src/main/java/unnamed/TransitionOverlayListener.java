/*
 * While a transition runs, shows a drawable in the start view's overlay and hides the two views it
 * stands between. When the transition ends, it undoes both and unregisters itself from its host.
 * Cancel, pause and resume do nothing.
 */
package unnamed;

import android.view.View;

public final class TransitionOverlayListener implements TransitionListener {
    public final ContainerTransform host;
    public final View startView;
    public final ContainerTransformDrawable overlayDrawable;
    public final View fromView;
    public final View toView;

    public TransitionOverlayListener(
            ContainerTransform host,
            View startView,
            ContainerTransformDrawable overlayDrawable,
            View fromView,
            View toView) {
        this.host = host;
        this.startView = startView;
        this.overlayDrawable = overlayDrawable;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionStart(TransitionBase transition) {
        this.startView.getOverlay().add(this.overlayDrawable);
        // Both views go fully transparent, so only the overlay drawable is visible.
        this.fromView.setAlpha(0.0f);
        this.toView.setAlpha(0.0f);
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionCancel() {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionPause() {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionEnd(TransitionBase transition) {
        // The listener removes itself before restoring the views, and alpha is set back to 1, not
        // to any earlier value.
        this.host.removeListener(this);
        this.fromView.setAlpha(1.0f);
        this.toView.setAlpha(1.0f);
        this.startView.getOverlay().remove(this.overlayDrawable);
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionResume(TransitionBase transition) {
    }
}
