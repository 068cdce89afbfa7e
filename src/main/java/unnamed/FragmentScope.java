package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope of a fragment: cancelled when it is destroyed.
 */
public final class FragmentScope {
    private FragmentScope() {
    }

    /** The fragment's lifecycle scope. */
    public static CoroutineScope scopeOf(LifecycleOwner fragment) {
        return LifecycleOwnerKt.getLifecycleScope(fragment);
    }
}
