package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * Lifecycle observer callback that receives a provider together with a lifecycle event.
 */
public interface PairCallback extends LifecycleObserver {
    void accept(LifecycleProvider provider, Lifecycle.Event event);
}
