package unnamed;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * Comparison of nullable values and the rethrow of a failed coroutine step's result.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** Compares two nullable values; null comes first. */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /** Throws the exception a failed result holds; does nothing for any other value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
