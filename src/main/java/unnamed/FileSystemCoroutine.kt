/*
 * Runs one file system job as a coroutine: a two-argument suspend lambda whose invoke makes a
 * fresh copy through create and then drives invokeSuspend as a two-state machine keyed by label.
 * In state 0 it builds a FileSystemWork from source and fileSystem, passing kind to pick the
 * variant, and runs it on Dispatchers.IO through MathUtils.runWithContext. If that call suspends,
 * the coroutine is resumed later in state 1 with the work's result, and both paths end by offering
 * that result to sink.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package unnamed

import java.nio.file.FileSystem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FileSystemCoroutine(
        val sink: ResultSink,
        continuation: Continuation<Any?>?,
        val source: RuleEntryHolder,
        val fileSystem: FileSystem,
        val kind: Int,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * State of the machine: 0 before the work is started and 1 once it has been started; any other
     * value makes invokeSuspend raise an illegal state.
     */
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Any kind other than 0 becomes 1 in the copy, so a copy made with kind 5 behaves as kind
        // 1; the copy's label starts at 0.
        return when (kind) {
            0 -> FileSystemCoroutine(sink, continuation as Continuation<Any?>, source, fileSystem, 0)
            else -> FileSystemCoroutine(sink, continuation as Continuation<Any?>, source, fileSystem, 1)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Each call works on its own copy, so label state is never shared between invocations; the
        // first step gets Result.success(Unit), which throwOnFailure lets through.
        return (create(scope as CoroutineScope, continuation as Continuation<*>) as FileSystemCoroutine).invokeSuspend(Result.success(Unit))
    }

    // Runs the file system work on the IO dispatcher and hands a non-null result to the sink.
    override fun invokeSuspend(input: Result<Any?>): Any? {
        val unit: Unit = Unit;
        var result: Any? = input.value
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Label is advanced before the call so that a resume after suspension goes
                        // to branch 1 instead of starting the work a second time.
                        label = 1
                        val defaultDispatcher = Dispatchers.Default
                        val dispatcher = Dispatchers.IO
                        val work = FileSystemWork(source, fileSystem, null, 0)
                        result = MathUtils.runWithContext(dispatcher, work, this)
                        if (result == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // Resumed after suspension: a failed work result is rethrown here, otherwise
                    // result already holds the work's value and falls through to delivery.
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ArgumentChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (result != null) {
                    (sink).deliver(result)
                }
                return unit
            }


            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        val defaultDispatcher = Dispatchers.Default
                        val dispatcher = Dispatchers.IO
                        // Same steps as kind 0; only the 1 passed to FileSystemWork differs.
                        val work = FileSystemWork(source, fileSystem, null, 1)
                        result = MathUtils.runWithContext(dispatcher, work, this)
                        if (result == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ArgumentChecks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (result != null) {
                    (sink).deliver(result)
                }
                return unit
            }
        }
    }


}
