/*
 * Folds a list of (key, outcome) pairs into one outcome holding a map from each key to its value,
 * starting from a success with an empty map. Each pair either adds its value to the accumulated
 * map or, when its outcome failed or adding it threw, turns the accumulator into that failure, and
 * later pairs then leave it unchanged. An empty list gives a success with an empty map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Joins a list of Try results into one Try of their values. (Moved out of the merged InternalUtils.)
 */
public final class TryResults {
    private TryResults() {
    }

    public static Try sequenceResults(ArrayList args) {
        Try success;
        try {
            Map empty = MapsKt.emptyMap();
            success = new Success(empty);
        } catch (Throwable th) {
            if ((th instanceof VirtualMachineError) ||
                (th instanceof InterruptedException) ||
                (th instanceof LinkageError)) throw th;
            success = new Failure(th);
        }

        Iterator iterator = args.iterator();
        while (iterator.hasNext()) {
            // Each element must be a Pair whose second part is a Try; these casts sit outside any
            // try block, so a wrong element throws ClassCastException out of the method.
            Pair pair = (Pair) iterator.next();
            Object key = pair.getFirst();
            Try entryResult = (Try) pair.getSecond();

            // The first failure is kept: for [(a, Success 1), (b, Failure e), (c, Success 3)] the
            // accumulator goes Success{a=1}, then Failure e, and c is skipped.
            if (success instanceof Failure) {
                Throwable t = ((Failure) success).error;
                success = new Failure(t);
                continue;
            }

            if (!(success instanceof Success)) {
                ExceptionThrower.throwNoWhenBranchMatched();
                return null;
            }

            Try accIteration;
            try {
                Map accMap = (Map) ((Success) success).value;
                Try valueResult;
                if (entryResult instanceof Failure) {
                    Throwable t = ((Failure) entryResult).error;
                    valueResult = new Failure(t);
                } else if (entryResult instanceof Success) {
                    try {
                        Object cleared = ((Success) entryResult).value;
                        Map newMap = MapUtils.plus(accMap, new Pair(key, cleared));
                        valueResult = new Success(newMap);
                    } catch (Throwable th) {
                        if ((th instanceof VirtualMachineError) ||
                            (th instanceof InterruptedException) ||
                            (th instanceof LinkageError)) throw th;
                        valueResult = new Failure(th);
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The step's outcome is wrapped once more so that a throw while reading the
                // accumulator also ends as a failure; the unwrapping below turns it back into the
                // accumulator.
                accIteration = new Success(valueResult);
            } catch (Throwable th) {
                // Errors of the virtual machine, interrupts and linkage errors are rethrown here
                // and above rather than turned into a failure.
                if ((th instanceof VirtualMachineError) ||
                    (th instanceof InterruptedException) ||
                    (th instanceof LinkageError)) throw th;
                accIteration = new Failure(th);
            }

            if (accIteration instanceof Failure) {
                Throwable err = ((Failure) accIteration).error;
                success = new Failure(err);
            } else if (accIteration instanceof Success) {
                success = (Try) ((Success) accIteration).value;
            } else {
                ExceptionThrower.throwNoWhenBranchMatched();
                return null;
            }
        }
        return success;
    }
}
