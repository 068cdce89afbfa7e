/*
 * A Runnable that runs one of four tasks, picked by the kind each constructor sets: stepping an
 * app bar fling, running a callable and posting its result, launching a coroutine block in a
 * task's context, or applying an insets animation. The constructors store three slots whose roles
 * depend on the kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class MultiRunnable implements Runnable {
    public final int kind;
    public Object second;
    public Object first;
    public Object third;

    public MultiRunnable(TaskContext first, CoroutineContextRef second, TaskCallback third) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    CoordinatorLayout parent = (CoordinatorLayout) this.first;
                    ScrollBehavior behavior = (ScrollBehavior) this.third;
                    View view = (View) this.second;
                    if (view != null) {
                        OverScroller scroller = behavior.scroller;
                        if (scroller != null) {
                            // While the scroller is still moving, this applies the current offset
                            // and reposts itself for the next animation frame. Once the scroller
                            // stops, control passes to the base behavior instead of reposting.
                            if (scroller.computeScrollOffset()) {
                                behavior.applyOffset(parent, view, behavior.scroller.getCurrY());
                                view.postOnAnimation(this);
                            } else {
                                AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                                AppBarLayout layout = (AppBarLayout) view;
                                baseBehavior.G(parent, layout);
                                if (layout.p) {
                                    layout.e(layout.f(AppBarLayout.BaseBehavior.D(parent)));
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    Object value = null;
                    // Any Exception from the callable is swallowed, so null is posted as the
                    // result.
                    try {
                        value = ((ResultCallable) this.first).call();
                    } catch (Exception e) {}
                    ResultHolder holder = (ResultHolder) this.second;
                    ((Handler) this.third).post(new PostedTask(holder, value, 3, false));
                    return;
                }
            case 2:
                {
                    TaskContext task = (TaskContext) this.first;
                    try {
                        // Any Throwable from launching goes to task.fail instead of escaping run.
                        Coroutines.runWith(task.context.get(ContextKey.DEFAULT_KEY), new LaunchBlock((CoroutineContextRef) this.second, task, (TaskCallback) this.third, null, 14));
                    } catch (Throwable e) {
                        task.fail(e);
                    }
                    return;
                }
            default:
                // The insets are applied before the animator starts.
                InsetsDispatch.apply((View) this.second, (InsetsAnimation) this.first);
                ((ValueAnimator) this.third).start();
                return;
        }
    }

    /**
     * Sets only the kind and leaves all three slots null; they are public so they can be filled
     * before run is called.
     */
    public MultiRunnable() {
        kind = 1;
    }

    public MultiRunnable(ScrollBehavior third, CoordinatorLayout first, View second) {
        kind = 0;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    public MultiRunnable(View second, InsetsCallback callback, InsetsAnimation first, ValueAnimator third) {
        kind = 3;
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
