/*
 * Builds appear and disappear animations for a visibility transition. onAppear and onDisappear
 * both call createAnimator, which differs only in its isAppearing flag. That flag makes each
 * source produce its appear or disappear animator. The scale config is asked first, then the fade
 * config, then every entry added to sources in insertion order. All resulting animators play
 * together in one AnimatorSet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScaleFadeTransition extends VisibilityTransitionBase {
    public final FadeTransitionConfig fadeTransition;
    /**
     * Extra animator sources, consulted after scale and fade; empty unless callers add entries.
     */
    public final ArrayList sources = new ArrayList();
    public final ScaleTransitionConfig scaleTransition;

    /**
     * The start and end scale are both 0.85, and reversed is passed into the scale config
     * unchanged.
     */
    public ScaleFadeTransition(boolean reversed) {
        ScaleTransitionConfig transitionConfig = new ScaleTransitionConfig();
        transitionConfig.startScale = 0.85f;
        transitionConfig.endScale = 0.85f;
        transitionConfig.reversed = reversed;
        FadeTransitionConfig fadeTransitionConfig = new FadeTransitionConfig();
        this.scaleTransition = transitionConfig;
        this.fadeTransition = fadeTransitionConfig;
    }

    public static void addAnimator(ArrayList animatorList, TransitionAnimatorSource source, ViewGroup viewGroup, View view, boolean isAppearing) {
        // A null source adds nothing. The viewGroup parameter is accepted, but this method does
        // not use it.
        if (source == null) {
            return;
        }
        animatorList.add(isAppearing ? source.createAppearAnimator(view) : source.createDisappearAnimator(view));
    }

    @Override
    public final Animator onAppear(ViewGroup sceneRoot, View view, TransitionValuesHolder startValues) {
        return createAnimator(sceneRoot, view, true);
    }

    @Override
    public final Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValuesHolder startValues, TransitionValuesHolder endValues) {
        return createAnimator(sceneRoot, view, false);
    }

    public final AnimatorSet createAnimator(ViewGroup viewGroup, View view, boolean isAppearing) {
        AnimatorSet set = new AnimatorSet();
        ArrayList animatorList = new ArrayList();
        addAnimator(animatorList, this.scaleTransition, viewGroup, view, isAppearing);
        addAnimator(animatorList, this.fadeTransition, viewGroup, view, isAppearing);
        Iterator it = this.sources.iterator();
        while (it.hasNext()) {
            addAnimator(animatorList, (TransitionAnimatorSource) it.next(), viewGroup, view, isAppearing);
        }
        viewGroup.getContext();
        RectF rect = ColorUtils.RECT;
        LinearInterpolator linearInterpolator = Interpolators.LINEAR_INTERPOLATOR;
        // Nothing is sequenced: every collected animator starts together with the set.
        CallbackBase.playTogether(set, animatorList);
        return set;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
