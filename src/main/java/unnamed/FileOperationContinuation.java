/*
 * Runs one of two blocking file operations as a coroutine body, on a path resolved through
 * FileCache: kind 0 reads the whole file and reports how long that took, and any other kind
 * deletes the file if it is present. invoke() builds a fresh instance with create(), which keeps
 * file, path and the operation, then drives invokeSuspend() once with Unit. The body never
 * suspends, so that call returns the final result directly.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileOperationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object path;
    public final FileCache file;

    public FileOperationContinuation(FileCache file, Object path, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.file = file;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Kind 0 is kept, and every other kind becomes 1; the two behave the same elsewhere
        // because only 0 is special-cased.
        switch(kind) {
            case 0: {
                return new FileOperationContinuation(file, path, continuation,0);
            }
            default: {
                return new FileOperationContinuation(file, path, continuation,1);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object param) {
        final Unit unit = Unit.INSTANCE;
        final CoroutineScope described = (CoroutineScope)value;
        final Continuation continuation = (Continuation)param;
        switch(kind) {
            case 0: {
                final FileOperationContinuation continuation0 = (FileOperationContinuation)create(described, continuation);
                final Object invokeSuspendResult = continuation0.invokeSuspend(unit);
                return invokeSuspendResult;
            }
            default: {
                final FileOperationContinuation continuation0 = (FileOperationContinuation)create(described, continuation);
                final Object invokeSuspendResult = continuation0.invokeSuspend(unit);
                return invokeSuspendResult;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final Path originalPath;
        try {
            switch(kind) {
                case 0: {
                    // Rethrows if the resumption value carries a failure, before the file is
                    // touched.
                    ResultKt.throwOnFailure(value);
                    long startTime = System.currentTimeMillis();
                    originalPath = FileCache.resolve(file, path);
                    byte[] data = Files.readAllBytes(originalPath);
                    data.getClass();
                    // Elapsed wall-clock milliseconds for resolving and reading; for example, a
                    // start of 1000 and an end of 1042 give 42.
                    long duration = System.currentTimeMillis()-startTime;
                    Long durationLong = duration;
                    Pair result = new Pair(data, durationLong);
                    return result;
                }
                default: {
                    ResultKt.throwOnFailure(value);
                    originalPath = FileCache.resolve(file, path);
                    // Returns true only when a file existed and was removed. A missing file gives
                    // false, not an error.
                    boolean ok = Files.deleteIfExists(originalPath);
                    return ok;
                }
            }
        }
        catch(Throwable exn) {
            throw rethrow(exn);
        }
    }

    // Rethrows checked exceptions without declaring them.
    static private <T extends Throwable> RuntimeException rethrow(Throwable exn) throws T {
        throw (T)exn;
    }
}
