package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Coroutine launch in a scope with an added context (e.g. a dispatcher).
 */
public final class Coroutines2 {
    private Coroutines2() {
    }

    /** See {@link MathUtils#launch(CoroutineScope, CoroutineContext, Function2, int)}. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return MathUtils.launch(scope, context, block, mask);
    }
}
