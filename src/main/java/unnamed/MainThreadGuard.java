/*
 * Checks that it runs on the Android main thread and that the ResultHolder reached through the
 * component's entry point holds no results. If either condition fails, it throws.
 */
package unnamed;

import android.os.Looper;

import java.util.Iterator;

public final class MainThreadGuard extends MapBase {
	public final LazyComponent component;
	public final TextDirectionHeuristic lifecycle;

	public MainThreadGuard(LazyComponent component, TextDirectionHeuristic lifecycle) {
		this.component = component;
		this.lifecycle = lifecycle;
	}

	@Override
	public final void assertNoPendingTasks() {
		MainThreadComponent entryPoint = (MainThreadComponent) TypeFactory.getEntryPoint(this.component, MainThreadComponent.class);
		ResultHolder resultHolder = (ResultHolder) ((LazyComponent) entryPoint).provider.get();
		resultHolder.getClass();
		Thread thread = Thread.currentThread();
		// The main looper's thread is cached in a static field the first time this runs and is
		// reused afterwards.
		if (TypeHelper.backgroundThread == null) {
			Looper looper = Looper.getMainLooper();
			TypeHelper.backgroundThread = looper.getThread();
		}

		if (thread == TypeHelper.backgroundThread) {
			Iterator iterator = resultHolder.results.iterator();
			// A single entry is enough to throw, and the exception is built from the iterator. An
			// empty holder passes.
			if (iterator.hasNext()) {
				throw Formatter2.createException(iterator);
			}
		} else {
			// Off the main thread, the call fails without looking at the results.
			ArgumentChecks.fail("Must be called on the Main thread.");
		}
	}
}
