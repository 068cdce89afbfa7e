package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Coroutine launch in a scope.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /** See {@link MathUtils#launch(CoroutineScope, CoroutineContext, Function2, int)}. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return MathUtils.launch(scope, context, block, mask);
    }
}
