/*
 * Anything that can hand out an androidx Lifecycle to observe.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleProvider {
    Lifecycle getLifecycle();
}
