package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope of a lifecycle owner (e.g. a fragment): cancelled when it is destroyed.
 */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    /** The owner's lifecycle scope. */
    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Same as {@link #scopeOf}. */
    public static CoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
