package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * State checks and coroutine launch.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** IllegalStateException with the message unless the condition holds. */
    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** See {@link MathUtils#launch(CoroutineScope, CoroutineContext, Function2, int)}. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return MathUtils.launch(scope, context, block, mask);
    }
}
