/*
 * Gathers independent helpers. Two of them walk type declarations: one splits a type's flat
 * argument list across a chain of inner classes and their containers, and the other adds type
 * parameters captured from enclosing callables and the nearest enclosing class. Others convert dp
 * and sp to pixels, read a theme attribute by name, and switch whether a window's decor fits the
 * system bars. Both timeout runners go through startTimeout: runWithTimeout throws at once for a
 * non-positive duration, while runWithTimeoutOrNull returns null and turns only its own timeout
 * into null. The last pair reads a numeric system property with a fallback and range checks.
 */
@file:JvmName("StasisUtils")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Inner nodes each take their own argument count from type.arguments starting at index and recurse
 * outward with the index advanced; the first non-inner node takes all remaining arguments and ends
 * the chain. For example, with arguments [A, B, C] and an inner node holding one parameter, the
 * result is [A] followed by [B, C]. A null or error node yields null.
 */
fun buildChain(type: TypeWithArguments, node: TypeNode?, index: Int): TypeChain? =
    if (node != null && !ErrorTypes.isErrorType(node)) {
        val nextIndex = index + node.arguments.size

        when {
            !node.isInner -> {
                if (nextIndex != type.arguments.size) ClassifierChecks.isLocal(node)

                TypeChain(
                    node,
                    type.arguments.subList(index, type.arguments.size),
                    null
                )
            }

            else -> TypeChain(
                node,
                type.arguments.subList(index, nextIndex),
                buildChain(type, node.containingDeclaration as? TypeNode, nextIndex)
            )
        }
    } else null

/**
 * Drop(1) skips the node itself. Only the unbroken run of callables directly above it counts, with
 * constructors skipped, followed by the parameters of the nearest enclosing class. For example, T
 * declared inside f<U> inside C<V> gives [T, captured U, captured V], where each captured entry
 * records the declared count.
 */
fun resolveChildren(node: TypeNode): List<TypeParameterNode> {
    val declared = node.arguments

    if (!node.isInner && node.containingDeclaration !is CallableNode) {
        return declared
    }

    val fromCallables = generateSequence<ContainingDeclaration>(node) { it.containingDeclaration }
        .drop(1)
        .takeWhile { it is CallableNode }
        .filter { it !is ConstructorNode }
        .flatMap { (it as CallableNode).typeParameters.asSequence() }
        .toList()

    val classParameters = (generateSequence<ContainingDeclaration>(node) { it.containingDeclaration }
        .drop(1)
        .firstOrNull { it is ClassNode } as ClassNode?)
        ?.typeElement
        ?.parameters
        .orEmpty()

    if (fromCallables.isEmpty() && classParameters.isEmpty()) {
        return node.arguments
    }

    val captured = (fromCallables + classParameters).map { CapturedParameter(it, node, declared.size) }

    return declared + captured
}

// mergeCollections was moved to NameSets and describeType to TypeDescriptions.

fun dpToPx(context: Context, dp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()

/**
 * Sp scaling also uses the user's font scale, and toInt drops the fraction, so 3 sp at a factor of
 * 1.5 gives 4, not 5.
 */
fun spToPx(context: Context, sp: Int): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        context.resources.displayMetrics
    ).toInt()

// The app's rule matcher (matchFiles and withMatchedFiles) was moved to RuleMatching, and
// filterValid to ScopeLists.

fun Window.setFitsSystemWindows(fitsSystemWindows: Boolean) =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> DecorFitsApi30.setDecorFits(this, fitsSystemWindows)

        else -> {
            @Suppress("DEPRECATION")

            with(decorView) {
                // Setting these flags lets content lay out behind the status and navigation bars,
                // while clearing them restores fitting; all other visibility bits are kept.
                val layoutFlags =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                systemUiVisibility = if (fitsSystemWindows)
                    systemUiVisibility and layoutFlags.inv()
                else
                    systemUiVisibility or layoutFlags
            }
        }
    }

/**
 * Schedules the task on the delay taken from the continuation's context for coroutine.time,
 * attaches a DisposeHandler that holds the returned handle, and then starts block in the task
 * without dispatch. The returned value is either the block's result or a suspension marker, as
 * suspendCoroutineUninterceptedOrReturn expects.
 */
fun startTimeout(coroutine: TimeoutTask, block: DataSource): Any? {
    val handle = ChannelConsumer.delayOf(coroutine.continuation.context)
        .scheduleTimeout(coroutine.time, coroutine, coroutine.context)

    Converter.attachHandler(coroutine, true, DisposeHandler(1, handle))

    return FlowRunner.startUndispatched(coroutine, false, coroutine, block)
}

/**
 * Returns the raw data of the resolved value, not a resource id. It returns -1 when there is no
 * theme or when getIdentifier finds no attribute with that name, in which case it returns 0.
 */
fun resolveThemeAttribute(context: Context, name: String): Int {
    val theme: Resources.Theme? = context.theme
    if (theme != null) {
        val value = TypedValue()
        val identifier = context.resources.getIdentifier(name, "attr", context.packageName)
        if (identifier != 0) {
            theme.resolveAttribute(identifier, value, true)
            return value.data
        }
    }
    return -1
}

/**
 * Adding 999999 ns before converting to milliseconds rounds any fraction up: 1.5 ms becomes
 * 2,499,999 ns, which gives 2 ms. A duration of zero or less skips this and counts as 0.
 */
suspend fun runWithTimeout(duration: Long, block: TimeoutBlock): Any? {
    val sign = if (duration > 0L) 1 else 0
    val timeMillis: Long

    if (sign == 1) {
        // durations are packed longs: the lowest bit marks milliseconds (1) or nanoseconds (0)
        val rounding = DurationMath.toDuration(999999L, DurationScale.NANOSECONDS)
        val unitBit = duration.toInt() and 1
        val sum: Long

        if (unitBit == (rounding.toInt() and 1)) {
            if (unitBit == 0) {
                // If the nanosecond sum falls inside the tested bounds, it is re-packed with unit
                // bit 0; otherwise it is reduced to whole milliseconds and stored in millisecond
                // form.
                val nanos = (duration shr 1) + (rounding shr 1)
                sum = if (-4611686018426999999L <= nanos && nanos < 4611686018427000000L) {
                    nanos shl 1
                } else {
                    DurationMath.millisToDuration(nanos / 1000000L)
                }
            } else {
                val millis = DurationMath.addMillis(duration shr 1, rounding shr 1)
                if (millis == 9223372036854759646L) {
                    Checks.illegalArgument("Summing infinite durations of different signs yields an undefined result.")
                    return null
                }
                sum = if (millis != 4611686018427387903L && millis != -4611686018427387903L) {
                    // Millisecond sums inside these bounds are converted to nanoseconds
                    // (×1,000,000) and stored with unit bit 0; larger sums are clamped and kept in
                    // millisecond form.
                    if (-4611686018426L <= millis && millis < 4611686018427L) {
                        millis * 1000000L shl 1
                    } else {
                        DurationMath.millisToDuration(RangeUtils.clampMillis(millis))
                    }
                } else {
                    DurationMath.millisToDuration(millis)
                }
            }
        } else if (unitBit == 1) {
            sum = DurationValues.addMixedRanges(duration shr 1, rounding shr 1)
        } else {
            sum = DurationValues.addMixedRanges(rounding shr 1, duration shr 1)
        }

        // A millisecond-form sum yields its value by shifting off the unit bit; nanosecond-form
        // sums and the two infinite values go through DurationValues.toLong.
        timeMillis = if ((sum.toInt() and 1) == 1 && sum != DurationValues.INFINITE && sum != DurationValues.NEG_INFINITE) {
            sum shr 1
        } else {
            DurationValues.toLong(sum, DurationScale.MILLISECONDS)
        }
    } else {
        if (sign != 0) {
            ThrowHelper.noBranchMatched()
            return null
        }
        timeMillis = 0L
    }

    // The block is never started in this case.
    if (timeMillis <= 0L) {
        throw TimeoutCancellationException("Timed out immediately", null)
    }

    return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        startTimeout(TimeoutTask(timeMillis, continuation), block)
    }
}

/**
 * Keeping the task lets the catch tell this call's own timeout apart from one thrown for an
 * enclosing timeout: only its own becomes null, and any other propagates. A non-positive limit
 * returns null without running the block.
 */
suspend fun runWithTimeoutOrNull(timeMillis: Long, block: TimeoutOrNullBlock): Any? {
    if (timeMillis <= 0L) {
        return null
    }

    var coroutine: TimeoutTask? = null

    try {
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val timeoutTask = TimeoutTask(timeMillis, continuation)
            coroutine = timeoutTask
            startTimeout(timeoutTask, block)
        }
    } catch (e: TimeoutCancellationException) {
        if (e.coroutine !== coroutine) {
            throw e
        }
        return null
    }
}

/**
 * The result always fits in an Int because both upper limits are at most Int.MAX_VALUE. For
 * example, a mask of 9 gives the upper limit Int.MAX_VALUE, while a mask of 1 gives 2097150.
 */
fun getIntProperty(name: String, default: Int, defaultsMask: Int): Int = getLongProperty(
    name = name,
    default = default.toLong(),
    min = 1L,
    // bit 8 of the mask selects the unbounded upper limit
    max = if ((defaultsMask and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L
).toInt()

/**
 * An unset property, or a SecurityException while reading it, yields the default, which is not
 * range-checked. A value that is not a long, such as "abc", or one outside min..max fails with
 * IllegalStateException from checkNotNull or check.
 */
fun getLongProperty(name: String, default: Long, min: Long, max: Long): Long = try {
    System.getProperty(name)
} catch (e: SecurityException) {
    null
}?.let { value ->
    checkNotNull(value.toLongOrNull()) {
        "System property '$name' has unrecognized value '$value'"
    }.also {
        check(it in min..max) {
            "System property '$name' should be in range $min..$max, but is '$it'"
        }
    }
} ?: default
