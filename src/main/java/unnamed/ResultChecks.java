package unnamed;

import kotlin.ResultKt;

/**
 * The rethrow of a failed coroutine step's result.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception a failed result holds; does nothing for any other value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
