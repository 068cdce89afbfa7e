/*
 * Starts delayed transitions on a scene root. beginDelayedTransition records the root in
 * pendingSceneRoots so a second call is ignored, clones the given or default transition, and
 * pauses transitions already running on that root while capturing start values. It then registers
 * a SceneListener for attach-state and pre-draw events. Running transitions are looked up per
 * thread in a SmallMap held through a WeakReference in a ThreadLocal.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import stasis.client.android.R;

public abstract class TransitionRunner {
    public static final TransitionGroup DEFAULT_TRANSITION;
    public static final ThreadLocal runningTransitions;
    public static final ArrayList pendingSceneRoots;

    static {
        // Default is an unordered group of FadeTransition(2), BoundsTransition and
        // FadeTransition(1).
        TransitionGroup group = new TransitionGroup();
        group.ordered = false;
        group.addTransition(new FadeTransition(2));
        group.addTransition(new BoundsTransition());
        group.addTransition(new FadeTransition(1));
        DEFAULT_TRANSITION = group;
        runningTransitions = new ThreadLocal<>();
        pendingSceneRoots = new ArrayList<>();
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, BaseTransition transition) {
        ArrayList arrayList = pendingSceneRoots;
        // A root that is already pending or not yet laid out gets no transition at all.
        if (arrayList.contains(sceneRoot)) {
            return;
        }
        if (!sceneRoot.isLaidOut()) {
            return;
        }
        arrayList.add(sceneRoot);
        // Captured values go into a fresh clone, not into the caller's instance or the shared
        // default.
        BaseTransition clone = (transition != null ? transition : DEFAULT_TRANSITION).clone();
        runTransition(sceneRoot, clone);
        // Cleared only after runTransition has checked this tag.
        sceneRoot.setTag(R.id.transition_current_scene, null);
        SceneListener listener = new SceneListener();
        listener.transition = clone;
        listener.sceneRoot = sceneRoot;
        sceneRoot.addOnAttachStateChangeListener(listener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public static SmallMap getRunningTransitions() {
        SmallMap map;
        ThreadLocal threadLocal = runningTransitions;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        // The map is weakly held, so once it has been collected a new empty map replaces it for
        // this thread.
        if (weakReference != null && (map = (SmallMap) weakReference.get()) != null) {
            return map;
        }
        SmallMap newMap = new SmallMap(0);
        threadLocal.set(new WeakReference(newMap));
        return newMap;
    }

    public static void runTransition(ViewGroup sceneRoot, BaseTransition transition) {
        ArrayList arrayList = (ArrayList) getRunningTransitions().get(sceneRoot);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((BaseTransition) it.next()).pause(sceneRoot);
            }
        }
        if (transition != null) {
            transition.captureValues(sceneRoot, true);
        }
        // A root whose current-scene tag is still set is passed to Errors.unexpectedState after
        // capture.
        if (sceneRoot.getTag(R.id.transition_current_scene) == null) {
            return;
        }
        Errors.unexpectedState();
    }
}
