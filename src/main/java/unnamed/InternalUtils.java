/*
 * Gathers unrelated static helpers: Material theme checks and elevation overlays, motion-easing
 * interpolator parsing, coroutine resumption and dispatch, type-bound approximation and override
 * collection for Kotlin reflection, key and JWK lookup, hex and unsigned-byte conversion, bounded
 * number parsing and Room builder creation. The one non-final static field is the lazily built
 * reflection cache read by isRecord. The coroutine path runs resumeCoroutine through
 * isDispatchNeeded and dispatchResume, which wrap dispatcher failures in DispatchException and
 * pass them on through the unchecked rethrow helper. The two themed-attribute readers run
 * checkMaterialTheme and then checkTextAppearance before reading anything. The null-checking
 * reflection helpers route each failure into safeComputeOffset, which always throws.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.PathParser;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.RoomDatabase;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;

import org.jose4j.jwk.EllipticCurveJsonWebKey;
import org.jose4j.jwk.OctetKeyPairJsonWebKey;
import org.jose4j.jwk.PublicJsonWebKey;
import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.lang.JoseException;
import org.jose4j.lang.JsonHelp;

import stasis.client.android.R;

/**
 * Static helpers sit beside six abstract text and input hooks (toggle enforcement, all-caps, text
 * content, input enablement, transformation method and input filters) that a concrete subclass
 * supplies; none of the static members needs an instance.
 */
public abstract class InternalUtils {
    /**
     * Each array lists platform attribute ids; when one is passed to obtainStyledAttributes, an
     * entry's position is the index used to read it back, so reordering entries changes which
     * value each index returns.
     */
    public static final int[] vectorDrawableAttrs = {
        android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
        android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
        android.R.attr.viewportWidth, android.R.attr.viewportHeight
    };
    public static final int[] groupAttrs = {
        android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
        android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
        android.R.attr.translateX, android.R.attr.translateY
    };
    public static final int[] pathAttrs = {
        android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
        android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
        android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
        android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
        android.R.attr.fillAlpha, android.R.attr.fillType
    };
    public static final int[] clipPathAttrs = {
        android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType
    };
    public static final int[] drawableAttrs = { android.R.attr.drawable };
    public static final int[] animatedVectorAttrs = { android.R.attr.name, android.R.attr.animation };
    public static final StateMarker undefinedState = new StateMarker(12, "UNDEFINED");
    public static final StateMarker reusableClaimedState = new StateMarker(12, "REUSABLE_CLAIMED");
    /**
     * Stays null until the first getReflectionCache call fills it; nothing in this class resets it
     * afterwards.
     */
    public static ReflectionCache reflectionCache;
    public static final Object lock = new Object();
    public static final byte[] VERSION_015 = {48, 49, 53, 0};
    public static final byte[] VERSION_010 = {48, 49, 48, 0};
    public static final byte[] VERSION_009 = {48, 48, 57, 0};
    public static final byte[] VERSION_005 = {48, 48, 53, 0};
    public static final byte[] VERSION_001A = {48, 48, 49, 0};
    public static final byte[] VERSION_001B = {48, 48, 49, 0};
    public static final byte[] VERSION_002 = {48, 48, 50, 0};
    /**
     * colorPrimary is checked on every checkMaterialTheme call, while colorPrimaryVariant is
     * checked only when Material theme enforcement applies and the theme is not marked as a
     * Material theme.
     */
    public static final int[] colorPrimaryAttrs = {R.attr.colorPrimary};
    public static final int[] colorPrimaryVariantAttrs = {R.attr.colorPrimaryVariant};

    /**
     * Looks up the four Class methods by name once and keeps the Method objects. If any one is
     * missing on the running platform, getMethod throws and all four slots are left null, so
     * callers such as isRecord can tell the feature is absent and need not retry the lookup.
     */
    public static ReflectionCache getReflectionCache() {
        if (reflectionCache == null) {
            ReflectionCache cache;
            try {
                cache = new ReflectionCache(
                    Class.class.getMethod("isSealed"), Class.class.getMethod("getPermittedSubclasses"),
                    Class.class.getMethod("isRecord"), Class.class.getMethod("getRecordComponents"), 19
                );
            } catch (NoSuchMethodException e) {
                // Falls back to all-null handles, so a platform without sealed or record support
                // is handled as "unknown" rather than failing.
                cache = new ReflectionCache(null, null, null, null, 19);
            }
            reflectionCache = cache;
        }
        return reflectionCache;
    }

    /**
     * Does nothing unless the background is a MaterialShapeDrawable; other backgrounds have no
     * elevation overlay to refresh.
     */
    public static void refreshElevationOverlay(ViewGroup view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            updateElevationOverlay(view, (MaterialShapeDrawable) background);
        }
    }

    /**
     * Adds up getElevation() of every ancestor that is a View and stops at the first parent that
     * is not one, such as the view root. With a parent at 4 and a grandparent at 2, the stored
     * parent elevation becomes 6. Nothing happens when overlays are disabled on the drawable.
     */
    public static void updateElevationOverlay(View view, MaterialShapeDrawable drawable) {
        if (drawable.isElevationOverlayEnabled()) {
            float totalElevation = 0.0f;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                totalElevation += ((View) parent).getElevation();
            }
            // Writes only on change, so repeated calls with an unchanged hierarchy leave the
            // drawable untouched.
            if (drawable.getParentAbsoluteElevation() != totalElevation) {
                drawable.setParentAbsoluteElevation(totalElevation);
            }
        }
    }

    /**
     * Other background types are ignored, so calling this on a plain background has no effect.
     */
    public static void applyElevation(ViewGroup view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(elevation);
        }
    }

    /**
     * Visits the view and every descendant and gives each one a PoolingContainerHolder stored
     * under the holder tag, creating it when absent. When it finds a holder that already has at
     * least one listener, it calls Logger.failUnexpected and stops the walk there.
     */
    public static final void ensurePoolingContainerListener(View view) {
        Objects.requireNonNull(view);
        // Walks the view and all of its descendants.
        ViewSequenceIterator iterator = new ViewSequenceIterator();
        // The producer and the iterator point at each other; both links must be in place before
        // hasNext is called, or the walk has no step to run and no completion to resume.
        AllViewsProducer producer = new AllViewsProducer(view, iterator);
        producer.completion = iterator;
        iterator.nextStep = producer;
        while (iterator.hasNext()) {
            View v = (View) iterator.next();
            PoolingContainerHolder holder = (PoolingContainerHolder) v.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new PoolingContainerHolder();
                v.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            ArrayList listeners = holder.listeners;
            // lastIndex is -1 for an empty list, so the branch is taken only when the holder
            // already has a listener; a holder created a moment earlier never has one.
            int lastIndex = ListUtils.lastIndex(listeners);
            if (-1 < lastIndex) {
                Objects.requireNonNull(listeners.get(lastIndex));
                Logger.failUnexpected();
                break;
            }
        }
    }

    /**
     * Returns the lifecycle's single coroutine scope and creates it lock-free on first use. A new
     * scope is published with compareAndSet against null. If another thread publishes first, the
     * inner loop ends because the reference is no longer null, and the outer loop then returns
     * that thread's scope. So every caller ends up with the same instance and only the thread that
     * published registers it.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        Objects.requireNonNull(owner);
        Lifecycle lifecycle = owner.getLifecycle();
        Objects.requireNonNull(lifecycle);
        androidx.lifecycle.AtomicReference scopeReference = lifecycle.getInternalScopeRef();
        while (true) {
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) scopeReference.get();
            if (existing != null) {
                return existing;
            }
            // A SupervisorJob keeps one failing child from cancelling the other coroutines
            // launched in this scope.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The main-thread immediate dispatcher is folded with the job into the scope's context
            // through combineWith.
            CoroutineContext context = combineWith(job, Dispatchers.getMain().getImmediate());
            LifecycleCoroutineScopeImpl newState = new LifecycleCoroutineScopeImpl(lifecycle, context);
            androidx.lifecycle.AtomicReference reference = scopeReference;
            do {
                // register runs only after a successful publish, so a scope that loses the race is
                // dropped without ever being registered with the lifecycle.
                if (reference.compareAndSet(null, newState)) {
                    CoroutineDispatcher launchDispatcher = Dispatchers.getDefault();
                    newState.register();
                    return newState;
                }
            } while (reference.get() == null);
        }
    }

    /**
     * The deferred is completed with null before it is returned, so awaiting it resumes at once
     * with null.
     */
    public static CompletableDeferred createEmptyState() {
        CompletableDeferred state = CompletableDeferredKt.CompletableDeferred((Job) null);
        state.complete(null);
        return state;
    }

    /**
     * Index 1 yields TypeAdapter2, and index 0 or any other value yields CornerArcShape; both get
     * the same constructor argument.
     */
    public static Source createSource(int index) {
        if (index != 0) {
            return index != 1 ? new CornerArcShape(12) : new TypeAdapter2(12);
        } else {
            return new CornerArcShape(12);
        }
    }

    /**
     * BigInteger.toByteArray is two's complement, so a non-negative value whose bit length is a
     * multiple of 8 gains a leading zero sign byte, and that byte is dropped. For example, 255 has
     * bit length 8 and gives {0x00, 0xFF}, so {0xFF} is returned; 127 has bit length 7 and {0x7F}
     * is returned as is.
     */
    public static byte[] toUnsignedByteArray(BigInteger value) {
        if (value.signum() >= 0) {
            byte[] bytes = value.toByteArray();
            // The length check keeps zero as the one-byte array {0}: its bit length 0 is a
            // multiple of 8 and its only byte is 0, but there is nothing left to strip.
            if (value.bitLength() % 8 != 0 || bytes[0] != 0 || bytes.length <= 1) {
                return bytes;
            }
            return ArrayHelpers.copyRange(bytes, 1, bytes.length - 1);
        }
        // Negative values have no unsigned magnitude form and are reported through
        // Logger.failWithValue.
        Logger.failWithValue(value, "Cannot convert negative values to an unsigned magnitude byte array: ");
        return null;
    }

    /**
     * Resumes a continuation with a result value. A DispatchedContinuation goes to its dispatcher
     * when the dispatcher asks for a dispatch. Otherwise it runs on the current thread's event
     * loop, where it is either queued behind an unconfined run already in progress or resumed
     * inline. Any other continuation is resumed directly.
     */
    public static final void resumeCoroutine(Continuation consumer, Object value) {
        if (consumer instanceof DispatchedContinuation) {
            DispatchedContinuation cont = (DispatchedContinuation) consumer;
            CoroutineDispatcher delegate = cont.dispatcher;
            Continuation continuation = cont.continuation;
            Throwable error = ResultUtils.exceptionOrNull(value);
            // A failed result is stored as CompletedExceptionally, so the saved state tells a
            // thrown error apart from an ordinary value.
            Object wrappedValue = (error == null) ? value : new CompletedExceptionally(error, false);
            if (isDispatchNeeded(delegate, continuation.getContext())) {
                // State and resume mode must be set before dispatching, because the dispatched
                // task reads them when it runs on the dispatcher's thread.
                cont._state = wrappedValue;
                cont.resumeMode = 1;
                dispatchResume(delegate, continuation.getContext(), cont);
                return;
            }

            EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
            // An active unconfined loop means a resume is already running on this thread; queuing
            // onto that loop instead of resuming inline keeps nested resumes from growing the
            // stack.
            if (eventLoop.isUnconfinedLoopActive()) {
                cont._state = wrappedValue;
                cont.resumeMode = 1;
                eventLoop.dispatchUnconfined(cont);
            } else {
                // The use count keeps the thread's event loop registered while the inline resume
                // and the draining below run. It is decremented on normal exit and also on the
                // path where the fatal-exception handler itself throws.
                eventLoop.incrementUseCount(true);
                try {
                    Job job = (Job) continuation.getContext().get(Job.Key);
                    // A cancelled job wins over the supplied value: the continuation is resumed
                    // with the job's cancellation exception instead.
                    if (job != null && !job.isActive()) {
                        cont.resumeWith(ResultKt.createFailure(job.getCancellationException()));
                    } else {
                        Object context = cont.countOrElement;
                        CoroutineContext coroutineContext = continuation.getContext();
                        // Installs the coroutine's thread-context elements for the inline resume.
                        // The finally block restores them unless an UndispatchedCoroutine reports
                        // through clearThreadContext that it still owns them.
                        Object contextValue = ThreadContextKt.updateThreadContext(coroutineContext, context);
                        UndispatchedCoroutine threadState = (contextValue != ThreadContextKt.NO_THREAD_ELEMENTS)
                            ? CoroutineContextKt.updateUndispatchedCompletion(continuation, coroutineContext, contextValue)
                            : null;
                        try {
                            continuation.resumeWith(value);
                        } finally {
                            if (threadState == null || threadState.clearThreadContext()) {
                                ThreadContextKt.restoreThreadContext(coroutineContext, contextValue);
                            }
                        }
                    }
                    // Drains events that were queued on the unconfined loop during the resume, so
                    // they run before this call returns.
                    while (eventLoop.processUnconfinedEvent()) {
                    }
                } catch (Throwable throwable) {
                    // Any failure from the resume or the draining goes to the continuation's
                    // fatal-exception handler; if the handler throws too, the use count is
                    // released before its error is rethrown.
                    try {
                        cont.handleFatalException$kotlinx_coroutines_core(throwable);
                    } catch (Throwable t) {
                        eventLoop.decrementUseCount(true);
                        throw t;
                    }
                }
                eventLoop.decrementUseCount(true);
            }
        } else {
            consumer.resumeWith(value);
        }
    }

    /**
     * Formats and always throws the error for a null argument or result, picking the parameter
     * name, owner path and method name from the id. Id 18 gives an IllegalStateException built
     * from the two-slot "must not return null" format. Every other id gives an
     * IllegalArgumentException with three arguments; for example, 13 gives
     * "membersFromSupertypes", the owner path and "resolveOverrides".
     */
    public static void safeComputeOffset(int id) {
        String format;
        if (id != 18) {
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        } else {
            format = "@NotNull method %s.%s must not return null";
        }
        // The array matches the chosen format: two slots for id 18 and three for every other id,
        // so String.format never sees missing or extra arguments.
        Object[] args = new Object[(id != 18) ? 3 : 2];
        switch (id) {
            case 1:
            case 7:
            case 13:
                args[0] = "membersFromSupertypes";
                break;
            case 2:
            case 8:
            case 14:
                args[0] = "membersFromCurrent";
                break;
            case 3:
            case 9:
            case 15:
                args[0] = "classDescriptor";
                break;
            case 4:
            case 10:
            case 16:
                args[0] = "errorReporter";
                break;
            case 5:
            case 11:
            case 17:
                args[0] = "overridingUtil";
                break;
            case 18:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
                break;
            case 20:
                args[0] = "annotationClass";
                break;
            // The default covers ids 0, 6, 12 and 19 and any id not listed, all of which name the
            // parameter "name".
            default:
                args[0] = "name";
                break;
        }
        if (id != 18) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        } else {
            args[1] = "resolveOverrides";
        }
        switch (id) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                args[2] = "resolveOverridesForStaticMembers";
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                args[2] = "resolveOverrides";
                break;
            case 18:
                break;
            case 19:
            case 20:
                args[2] = "getAnnotationParameterByName";
                break;
            // The default covers ids 0 through 5 and any unlisted id, so those are attributed to
            // resolveOverridesForNonStaticMembers.
            default:
                args[2] = "resolveOverridesForNonStaticMembers";
                break;
        }
        String message = String.format(format, args);
        throw (id != 18) ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Membership means lookup returned a non-null entry; a null view is rejected before the
     * lookup.
     */
    public static boolean containsKey(RegistryList list, PackageView view) {
        Objects.requireNonNull(view);
        return list.lookup(view) != null;
    }

    /**
     * Any throwable from the dispatcher's check is wrapped in a DispatchException carrying the
     * dispatcher and context. The outer catch then passes that exception on unchanged through
     * rethrow, so the method declares no checked exception.
     */
    public static final boolean isDispatchNeeded(CoroutineDispatcher delegate, CoroutineContext context) {
        try {
            try {
                return delegate.isDispatchNeeded(context);
            } catch (Throwable th) {
                throw new DispatchException(th, delegate, context);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps a failed dispatch the same way as isDispatchNeeded, so every failure the caller sees
     * from this method is a DispatchException.
     */
    public static final void dispatchResume(CoroutineDispatcher delegate, CoroutineContext context, Runnable runnable) {
        try {
            try {
                delegate.dispatch(context, runnable);
                return;
            } catch (Throwable th) {
                throw new DispatchException(th, delegate, context);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a debug label for a continuation. A DispatchedContinuation supplies its own toString.
     * Any other continuation gets its toString plus "@" and its identity hash in hex. If toString
     * throws, the label falls back to the class name with the same hex suffix.
     */
    public static final String safeToString(Continuation consumer) {
        if (consumer instanceof DispatchedContinuation) {
            return consumer.toString();
        }
        Object result;
        try {
            result = consumer + "@" + identityHashHex(consumer);
        } catch (Throwable th) {
            // The failure is kept as a Result failure value, so exceptionOrNull below can tell it
            // apart from a successful string.
            result = ResultKt.createFailure(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        return (error != null) ? consumer.getClass().getName() + "@" + identityHashHex(consumer) : (String) result;
    }

    /**
     * Uses the identity hash, so an overridden hashCode cannot change the label; an identity hash
     * of 255 becomes "ff".
     */
    public static final String identityHashHex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    /**
     * Applies a key-removal rule to a single element: the empty context when the element's key
     * equals the given key, otherwise the element unchanged.
     */
    public static CoroutineContext removeIfKeyEquals(CoroutineContext.Element element, CoroutineContext.Key key) {
        Objects.requireNonNull(key);
        return Objects2.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * An empty context simply yields the element. Otherwise the context is folded with the element
     * as the starting accumulator, and each of its elements is merged in by the CombineOperation.
     */
    public static CoroutineContext combineWith(CoroutineContext.Element element, CoroutineContext context) {
        Objects.requireNonNull(context);
        return (context == EmptyCoroutineContext.INSTANCE) ?
            element :
            (CoroutineContext) context.fold(element, new CombineOperation(1));
    }

    /**
     * Applies a key-lookup rule to a single element: the element itself when its key equals the
     * given key, otherwise null.
     */
    public static CoroutineContext.Element getIfKeyMatches(CoroutineContext.Element element, CoroutineContext.Key key) {
        Objects.requireNonNull(key);
        return Objects2.areEqual(element.getKey(), key) ? element : null;
    }

    public abstract void setEnforcedToggle(boolean enforced);

    public abstract void setAllCapsEnabled(boolean allCapsEnabled);

    public abstract String getTextContent();

    public abstract boolean isInputEnabled();

    public abstract TransformationMethod applyTransformationMethod(TransformationMethod transformationMethod);

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    /**
     * Returns the resolved value only when its type is 16, TypedValue.TYPE_INT_DEC; an unresolved
     * attribute or any other type, such as a dimension or a reference, gives the default.
     */
    public static int getIntegerAttr(Context context, int attribute, int defaultValue) {
        TypedValue value = MaterialAttributes.resolve(context, attribute);
        if (value != null && value.type == 16) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * Resolves a motion-easing theme attribute into an interpolator, returning the given default
     * when the theme does not define the attribute. Only string-typed values (type 3,
     * TypedValue.TYPE_STRING) are accepted. "cubic-bezier(...)" and "path(...)" strings are parsed
     * into a PathInterpolator. Any other string is loaded as an interpolator resource through the
     * resolved resourceId. Values of any other type are reported as failures.
     */
    public static TimeInterpolator loadMotionInterpolator(Context context, int attribute, TimeInterpolator timeInterpolator) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attribute, value, true)) {
            return timeInterpolator;
        }
        if (value.type == 3) {
            String easing = String.valueOf(value.string);
            if (isFunctionCall(easing, "cubic-bezier") || isFunctionCall(easing, "path")) {
                if (isFunctionCall(easing, "cubic-bezier")) {
                    // "cubic-bezier(" is 13 characters long, so this keeps just the text inside
                    // the parentheses; "cubic-bezier(0.4,0,0.2,1)" yields "0.4,0,0.2,1", which
                    // splits into four points.
                    String[] points = easing.substring(13, easing.length() - 1).split(",");
                    if (points.length == 4) {
                        return new PathInterpolator(
                                parseControlPoint(0, points),
                                parseControlPoint(1, points),
                                parseControlPoint(2, points),
                                parseControlPoint(3, points)
                        );
                    }
                    // A count other than four, such as three values, is reported through
                    // ExceptionThrower with the actual count in the message.
                    int length = points.length;
                    ExceptionThrower.throwIllegalArgumentWithInt(length, "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ");
                    return null;
                } else if (isFunctionCall(easing, "path")) {
                    // "path(" is 5 characters, so only the path data between the parentheses is
                    // parsed.
                    String pathData = easing.substring(5, easing.length() - 1);
                    android.graphics.Path path = new android.graphics.Path();
                    PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(pathData);
                    try {
                        PathParser.nodesToPath(nodes, path);
                    } catch (RuntimeException e) {
                        ErrorLogger.report("Error in parsing ".concat(pathData), e);
                        return null;
                    }
                    return new PathInterpolator(path);
                } else {
                    Logger.fail("Invalid motion easing type: ".concat(easing));
                    return null;
                }
            } else {
                return AnimationUtils.loadInterpolator(context, value.resourceId);
            }
        } else {
            Logger.fail("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
            return null;
        }
    }

    /**
     * The value must start with the name followed by "(" and end with ")"; "path(M0,0 L1,1)"
     * matches "path", while "path" alone or "paths(...)" does not.
     */
    public static boolean isFunctionCall(String value, String functionName) {
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }

    /**
     * Accepts values from 0 to 1 inclusive; "1.5" throws IllegalArgumentException, and text that
     * is not a number throws NumberFormatException from Float.parseFloat.
     */
    public static float parseControlPoint(int index, String[] values) {
        float parseFloat = Float.parseFloat(values[index]);
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
        }
        return parseFloat;
    }

    /**
     * Runs the same theme and text-appearance checks as obtainThemedAttributes before reading the
     * attributes, then hands the resulting TypedArray to a TypedArrayWrapper together with the
     * context.
     */
    public static TypedArrayWrapper obtainThemedAttributesWrapped(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        checkMaterialTheme(context, attributeSet, defStyleAttr, defStyleRes);
        checkTextAppearance(context, attributeSet, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * Rebuilds a type with one new projection per argument info. When inProjection equals
     * outProjection, or the parameter is declared in-variant, the projection is just inProjection.
     * Otherwise a variance is chosen from the bound types and the parameter's declared variance.
     * The list is passed to TypeReplacement.replace in argument order, so it must line up with the
     * type's parameters.
     */
    public static final SchemaField buildSubstitutedArguments(SchemaField schemaField, ArrayList argumentsList) {
        schemaField.getArguments().size();
        argumentsList.size();
        ArrayList argumentTypes = new ArrayList(CollectionUtils.collectionSizeOrDefault(argumentsList, 10));
        for (Object paramInfoObj : argumentsList) {
            TypeParameterInfo paramInfo = (TypeParameterInfo) paramInfoObj;
            Objects.requireNonNull(paramInfo);
            SchemaField lowerType = paramInfo.outProjection;
            SchemaField upperType = paramInfo.inProjection;
            TypeParameterDescriptor descriptor = paramInfo.typeParameter;

            TypeChecker.INSTANCE.isSubtypeOf(upperType, lowerType);

            StarProjection projectionRef;
            if (!Objects2.areEqual(upperType, lowerType) && descriptor.getVariance() != Variance.IN_VARIANCE) {
                // When inProjection is Nothing, only outProjection carries information, so it
                // becomes the projected type with out variance, or invariant when the parameter is
                // already declared out.
                if (BuiltInTypes.isNothing(upperType) && descriptor.getVariance() != Variance.IN_VARIANCE) {
                    Variance projectionVariance = Variance.OUT_VARIANCE == descriptor.getVariance()
                            ? Variance.INVARIANT
                            : Variance.OUT_VARIANCE;
                    projectionRef = new StarProjection(lowerType, projectionVariance);
                } else if (lowerType == null) {
                    BuiltInTypes.reportNullArgument(140);
                    throw null;
                } else if (BuiltInTypes.isAny(lowerType) && lowerType.isMarkedNullable()) {
                    Variance projectionVariance = Variance.IN_VARIANCE == descriptor.getVariance()
                            ? Variance.INVARIANT
                            : Variance.IN_VARIANCE;
                    projectionRef = new StarProjection(upperType, projectionVariance);
                } else {
                    Variance projectionVariance = Variance.OUT_VARIANCE == descriptor.getVariance()
                            ? Variance.INVARIANT
                            : Variance.OUT_VARIANCE;
                    projectionRef = new StarProjection(lowerType, projectionVariance);
                }
            } else {
                projectionRef = new StarProjection(upperType);
            }

            argumentTypes.add(projectionRef);
        }
        return TypeReplacement.replace(schemaField, argumentTypes, null, 6);
    }

    /**
     * Computes a lower and an upper approximation of a type with no captured types left. A
     * flexible type has its two ends approximated separately, and the lower results are rejoined
     * into one flexible type, as are the upper results. A captured type is replaced by bounds
     * taken from its projection. A type with arguments is rebuilt argument by argument, and
     * anything else is its own lower and upper bound.
     */
    public static final TypeBounds approximateCapturedTypes(SchemaField type) {
        Objects.requireNonNull(type);
        if (type.unwrap() instanceof FlexibleTypeMarker) {
            TypeBounds lowerBounds = approximateCapturedTypes(FlexibleTypes.lowerIfFlexible(type));
            TypeBounds upperBounds = approximateCapturedTypes(FlexibleTypes.upperIfFlexible(type));
            return new TypeBounds(
                TypeEnhancement.inheritEnhancement(FlexibleTypes.flexibleType(
                    FlexibleTypes.lowerIfFlexible((SchemaField) lowerBounds.lower),
                    FlexibleTypes.upperIfFlexible((SchemaField) upperBounds.lower)), type),
                TypeEnhancement.inheritEnhancement(FlexibleTypes.flexibleType(
                    FlexibleTypes.lowerIfFlexible((SchemaField) lowerBounds.upper),
                    FlexibleTypes.upperIfFlexible((SchemaField) upperBounds.upper)), type)
            );
        }
        TypeConstructor constructor = type.getConstructor();
        boolean captured = type.getConstructor() instanceof CapturedTypeConstructor;
        if (captured) {
            Objects.requireNonNull(constructor);
            TypeProjection projection = ((CapturedTypeConstructor) constructor).getProjection();
            SchemaField projectedType = projection.getType();
            Objects.requireNonNull(projectedType);
            // The captured type's nullability is copied onto the projected type, so a nullable
            // capture of String gives nullable String in both bounds.
            SchemaField nullableProjectedType = NullabilityUtils.makeNullableIfNeeded(projectedType, type.isMarkedNullable());
            int ordinal = projection.getProjectionKind().ordinal();
            // A projection kind with ordinal 1 is bounded below by its type and above by nullable
            // Any, and ordinal 2 is bounded below by Nothing and above by its type; any other kind
            // is rejected as not worth capturing.
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return new TypeBounds(
                        NullabilityUtils.makeNullableIfNeeded(BuiltInsUtils.builtIns(type).getNothingType(), type.isMarkedNullable()),
                        nullableProjectedType
                    );
                }
                ExceptionThrower.throwIllegalArgumentWithValue(projection, "Only nontrivial projections should have been captured, not: ");
                return null;
            }
            return new TypeBounds(nullableProjectedType, BuiltInsUtils.builtIns(type).getNullableAnyType());
        }
        // Arguments are rebuilt only when there is at least one argument and the argument count
        // equals the constructor's parameter count; otherwise the type falls through unchanged as
        // both bounds.
        if (!type.getArguments().isEmpty() && type.getArguments().size() == constructor.getParameters().size()) {
            ArrayList lowerArguments = new ArrayList();
            ArrayList upperArguments = new ArrayList();
            List arguments = type.getArguments();
            List parameters = constructor.getParameters();
            Objects.requireNonNull(parameters);
            for (Object pairObj : (ArrayList) ZipUtils.zip(arguments, parameters)) {
                Pair pair = (Pair) pairObj;
                TypeProjection projection = (TypeProjection) pair.getFirst();
                TypeParameterDescriptor parameter = (TypeParameterDescriptor) pair.getSecond();
                Objects.requireNonNull(parameter);
                Variance variance = parameter.getVariance();
                if (variance == null) {
                    kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor.$$$reportNull$$$0(35);
                    throw null;
                }
                if (projection == null) {
                    kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor.$$$reportNull$$$0(36);
                    throw null;
                }
                kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor substitutor =
                        kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor.EMPTY;
                // A star projection counts as out-variant whatever the parameter declares;
                // otherwise the parameter's variance and the projection kind are combined, and the
                // ordinal of the result picks one of the three cases.
                int ordinal = (projection.isStarProjection()
                        ? Variance.OUT_VARIANCE
                        : kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor.combine(variance, projection.getProjectionKind()))
                        .ordinal();
                TypeParameterInfo argument;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            ExceptionThrower.throwNoWhenBranchMatched();
                            return null;
                        }
                        argument = new TypeParameterInfo(parameter, DescriptorUtils.builtIns(parameter).getNothingType(),
                                Objects.requireNonNull(projection.getType()));
                    } else {
                        argument = new TypeParameterInfo(parameter, Objects.requireNonNull(projection.getType()),
                                Objects.requireNonNull(DescriptorUtils.builtIns(parameter).getNullableAnyType()));
                    }
                } else {
                    argument = new TypeParameterInfo(parameter, Objects.requireNonNull(projection.getType()),
                            Objects.requireNonNull(projection.getType()));
                }
                // Star projections have nothing captured to approximate, so the same info goes
                // into both lists unchanged.
                if (projection.isStarProjection()) {
                    lowerArguments.add(argument);
                    upperArguments.add(argument);
                    continue;
                }
                // Both bound types are approximated recursively. The lower argument is built from
                // inProjection's upper result and outProjection's lower result, and the upper
                // argument from the opposite pair.
                TypeBounds inBounds = approximateCapturedTypes(argument.inProjection);
                SchemaField inLower = (SchemaField) inBounds.lower;
                SchemaField inUpper = (SchemaField) inBounds.upper;
                TypeBounds outBounds = approximateCapturedTypes(argument.outProjection);
                SchemaField outLower = (SchemaField) outBounds.lower;
                SchemaField outUpper = (SchemaField) outBounds.upper;
                TypeParameterDescriptor argumentParameter = argument.typeParameter;
                TypeParameterInfo lowerArgument = new TypeParameterInfo(argumentParameter, inUpper, outLower);
                TypeParameterInfo upperArgument = new TypeParameterInfo(argumentParameter, inLower, outUpper);
                lowerArguments.add(lowerArgument);
                upperArguments.add(upperArgument);
            }
            // An argument whose in-type is not a subtype of its out-type makes the lower bound Nothing.
            boolean inconsistent = false;
            for (Object item : lowerArguments) {
                TypeParameterInfo info = (TypeParameterInfo) item;
                Objects.requireNonNull(info);
                if (!TypeChecker.INSTANCE.isSubtypeOf(info.inProjection, info.outProjection)) {
                    inconsistent = true;
                    break;
                }
            }
            return new TypeBounds(
                inconsistent ? BuiltInsUtils.builtIns(type).getNothingType() : buildSubstitutedArguments(type, lowerArguments),
                buildSubstitutedArguments(type, upperArguments)
            );
        }
        // Reached for types with no arguments or a count mismatch that are neither flexible nor
        // captured, so lower and upper are the same type.
        return new TypeBounds(type, type);
    }

    /**
     * Returns the raw TypedArray from obtainStyledAttributes after both checks pass; as with any
     * TypedArray, the caller must recycle it.
     */
    public static TypedArray obtainThemedAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        checkMaterialTheme(context, set, defStyleAttr, defStyleRes);
        checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Checks that the component has a text appearance. Index 2 of the ThemeEnforcement array turns
     * the check on; when it is false the method returns at once. With indices given, each listed
     * index of attrs must hold a resource id. With none given, index 0 of ThemeEnforcement must
     * hold one. For indices {3, 5}, a missing resource at index 5 stops the scan and fails.
     */
    public static void checkTextAppearance(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
        TypedArray array = context.obtainStyledAttributes(set, com.google.android.material.R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean hasValue = array.getBoolean(2, false);
        boolean hasValue2 = false;
        if (!hasValue) {
            // Recycles before the early return too, because every TypedArray obtained here must be
            // recycled on every exit path.
            array.recycle();
            return;
        }
        if (textAppearanceIndices.length != 0) {
            TypedArray array2 = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
            hasValue2 = true;
            int i3 = 0;
            while (true) {
                if (i3 >= textAppearanceIndices.length) {
                    break;
                }
                if (array2.getResourceId(textAppearanceIndices[i3], -1) == -1) {
                    hasValue2 = false;
                    break;
                }
                i3++;
            }
            array2.recycle();
        } else if (array.getResourceId(0, -1) != -1) {
            hasValue2 = true;
        }
        array.recycle();
        if (!hasValue2) {
            Logger.fail("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
        }
    }

    /**
     * When index 1 of ThemeEnforcement is set, the theme must mark itself as a Material theme or
     * else supply colorPrimaryVariant. An isMaterialTheme that is unresolved, or is a boolean
     * (type 18, TypedValue.TYPE_INT_BOOLEAN) with data 0, triggers that fallback check.
     * colorPrimary is then required in every case.
     */
    public static void checkMaterialTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(set, com.google.android.material.R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean hasValue = array.getBoolean(1, false);
        array.recycle();
        if (hasValue) {
            TypedValue value = new TypedValue();
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, value, true) || (value.type == 18 && value.data == 0)) {
                checkThemeAttributes(context, colorPrimaryVariantAttrs, "Theme.MaterialComponents");
            }
        }
        checkThemeAttributes(context, colorPrimaryAttrs, "Theme.AppCompat");
    }

    /**
     * Fails when any listed attribute has no value in the context's theme, naming the required
     * theme in the message; the scan stops at the first missing attribute, and an empty list
     * always passes.
     */
    public static void checkThemeAttributes(Context context, int[] attrs, String theme) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs);
        boolean hasValue = true;
        int i = 0;
        while (true) {
            if (i >= attrs.length) {
                break;
            } else if (!typedArray.hasValue(i)) {
                hasValue = false;
                break;
            } else {
                i++;
            }
        }
        typedArray.recycle();
        if (!hasValue) {
            Logger.fail(Formatter2.format("The style on this component requires your app theme to be ", theme, " (or a descendant)."));
        }
    }

    /**
     * After checking name, marker, reporter and pool for null (ids 0, 3, 4 and 5), delegates to
     * collectMembers with the abstract collection first, the plain collection second and the flag
     * false.
     */
    public static LinkedHashSet collectCurrentMembers(ItemSet errorReporter, TypeParameterMarker typeParameterMarker, SimpleName name, ObjectPool objectPool, AbstractCollection abstractCollection, Collection collection) {
        if (name == null) {
            safeComputeOffset(0);
            throw null;
        } else if (typeParameterMarker == null) {
            safeComputeOffset(3);
            throw null;
        } else if (errorReporter == null) {
            safeComputeOffset(4);
            throw null;
        } else if (objectPool != null) {
            return collectMembers(name, abstractCollection, collection, typeParameterMarker, errorReporter, objectPool, false);
        } else {
            safeComputeOffset(5);
            throw null;
        }
    }

    /**
     * Lets the pool generate overrides for the name from the two collections, with an
     * OverrideCollector adding each result to a LinkedHashSet. The set keeps results in the order
     * they were added and drops duplicates. The flag is passed through to the collector.
     * safeComputeOffset always throws, so the throw null lines after each call are never reached
     * and only close those branches for the compiler.
     */
    public static LinkedHashSet collectMembers(SimpleName name, Collection collection, Collection collection2, TypeParameterMarker typeParameterMarker, ItemSet errorReporter, ObjectPool overridingUtil, boolean z) {
        if (name == null) {
            safeComputeOffset(12);
            throw null;
        } else if (collection == null) {
            safeComputeOffset(13);
            throw null;
        } else if (typeParameterMarker == null) {
            safeComputeOffset(15);
            throw null;
        } else if (errorReporter == null) {
            safeComputeOffset(16);
            throw null;
        } else if (overridingUtil != null) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            overridingUtil.generateOverrides(name, collection, collection2, typeParameterMarker, new OverrideCollector(errorReporter, linkedHashSet, z));
            return linkedHashSet;
        } else {
            safeComputeOffset(17);
            throw null;
        }
    }

    /**
     * Mirrors collectCurrentMembers with the two collections swapped and the flag set to true, and
     * it reports nulls with ids 6, 7, 9, 10 and 11.
     */
    public static LinkedHashSet collectSupertypeMembers(ItemSet errorReporter, TypeParameterMarker typeParameterMarker, SimpleName name, ObjectPool objectPool, AbstractCollection abstractCollection, Collection collection) {
        if (name == null) {
            safeComputeOffset(6);
            throw null;
        } else if (collection == null) {
            safeComputeOffset(7);
            throw null;
        } else if (typeParameterMarker == null) {
            safeComputeOffset(9);
            throw null;
        } else if (errorReporter == null) {
            safeComputeOffset(10);
            throw null;
        } else if (objectPool != null) {
            return collectMembers(name, collection, abstractCollection, typeParameterMarker, errorReporter, objectPool, true);
        } else {
            safeComputeOffset(11);
            throw null;
        }
    }

    /**
     * Returns null when the platform has no Class.isRecord, otherwise the invoked result. Any
     * throwable from the invocation, including reflection's checked exceptions, is passed on
     * unchecked through rethrow.
     */
    public static Boolean isRecord(Class cls) {
        try {
            Objects.requireNonNull(cls);
            Method method = (Method) getReflectionCache().isRecordMethod;
            if (method == null) {
                return null;
            }
            Object invoke = method.invoke(cls);
            Objects.requireNonNull(invoke);
            return (Boolean) invoke;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Looks up a template by exact name in KeyTemplateStore.templateMap, reading the map under a
     * lock on the KeyTemplateStore class. An unknown name throws GeneralSecurityException quoting
     * the requested name.
     */
    public static KeyTemplate getKeyTemplate(String s) throws GeneralSecurityException {
        KeyTemplate key;
        AtomicReference atomicReference = KeyTemplateStore.registryRef;
        Map unmodifiableMap;
        synchronized (KeyTemplateStore.class) {
            unmodifiableMap = Collections.unmodifiableMap(KeyTemplateStore.templateMap);
        }

        key = (KeyTemplate) unmodifiableMap.get(s);
        if (key == null) {
            throw new GeneralSecurityException("cannot find key template: ".concat(s));
        }
        return key;
    }

    /**
     * Chooses the jose4j key class from the "kty" member: "EC" gives an elliptic-curve key, "OKP"
     * an octet key pair and "RSA" an RSA key. Any other type throws JoseException quoting it, and
     * a missing "kty" fails the null check first.
     */
    public static PublicJsonWebKey createPublicJwk(Map map) throws JoseException {
        // Starting at 1 means the "OKP" case needs no assignment of its own; every other case
        // overwrites the value.
        int keyTypeIndex = 1;
        String keyType = JsonHelp.getString(map, "kty");
        Objects.requireNonNull(keyType);
        switch (keyType) {
            case "EC":
                keyTypeIndex = 0;
                break;
            case "OKP":
                break;
            case "RSA":
                keyTypeIndex = 2;
                break;
            default:
                keyTypeIndex = -1;
                break;
        }
        switch (keyTypeIndex) {
            case 0:
                return new EllipticCurveJsonWebKey(map);
            case 1:
                return new OctetKeyPairJsonWebKey(map);
            case 2:
                return new RsaJsonWebKey(map);
            default:
                throw new JoseException(Formatter2.format("Unknown key type (for public keys): '", keyType, "'"));
        }
    }

    /**
     * Turns flag bits into readProperty switches: bit value 8 clear enables the method-signature
     * lookup, bit value 16 clear enables the name-and-descriptor fallback, and the third switch is
     * always true. For example, flags 8 disables the first and leaves the second enabled.
     */
    public static PropertyValue readPropertyWithFlags(ProtoMessage message, ProtoReader reader, ProtoTypeTable typeTable, int flags) {
        return readProperty(
            message,
            reader,
            typeTable,
            (flags & 8) == 0,
            (flags & 16) == 0,
            true
        );
    }

    /**
     * Rejects strings longer than 10000 characters before parsing; any such string has at least 30
     * characters, so the excerpt in the message can always be cut.
     */
    public static void checkNumberLength(String str) {
        if (str.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
        }
    }

    /**
     * Also rejects results whose scale magnitude reaches 10000, such as "1E-10000" (scale 10000)
     * or "1E+20000" (scale -20000). The scale is widened to long before Math.abs because the
     * absolute value of Integer.MIN_VALUE does not fit in an int.
     */
    public static BigDecimal parseBigDecimal(String str) {
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        if (Math.abs((long) bigDecimal.scale()) >= 10000) {
            throw new NumberFormatException("Number has unsupported scale: ".concat(str));
        }
        return bigDecimal;
    }

    /**
     * Produces one wrapper per annotation in array order; an empty array gives an empty list.
     */
    public static final ArrayList wrapAnnotations(Annotation[] annotationArr) {
        Objects.requireNonNull(annotationArr);
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new AnnotationWrapper(annotation));
        }
        return arrayList;
    }

    /**
     * Reads a property signature from the message's property extension, returning null when the
     * extension is absent. With the first switch on, only the method-signature lookup is tried,
     * and its result is wrapped when found. Otherwise, if the second switch is on and the
     * property's flag bit 2 is set, the name and descriptor strings are joined, so "getFoo" and
     * "()I" give "getFoo()I".
     */
    public static final PropertyValue readProperty(ProtoMessage message, ProtoReader reader, ProtoTypeTable typeTable, boolean check1, boolean check2, boolean check3) {
        Objects.requireNonNull(message);
        Objects.requireNonNull(reader);
        ExtensionType propertyType = ProtoExtensions.propertyExtension;
        ProtoProperty property = (ProtoProperty) ReflectionSupport.getExtension(message, propertyType);
        if (property != null) {
            if (check1) {
                SignatureRegistry registry = SignatureSerializer.registry;
                JvmMethodSignature method = SignatureSerializer.getMethodSignature(
                    message, reader, typeTable, check3
                );
                if (method != null) {
                    return CoroutineUtil.wrapSignature(method);
                }
            } else if (check2 && (property.flags & 2) == 2) {
                PropertySignature signature = property.signature;
                Objects.requireNonNull(signature);
                String name = reader.getString(signature.nameIndex);
                String desc = reader.getString(signature.descIndex);
                return new PropertyValue(name.concat(desc));
            }
        }
        return null;
    }

    /**
     * Returns a wrapper for the first annotation whose class's fully qualified name equals the
     * target, or null when none matches; later matches are ignored.
     */
    public static final AnnotationWrapper findAnnotation(Annotation[] annos, PackageView fqId) {
        Annotation[] annotationArray = annos;
        PackageView targetClassId = fqId;
        Objects.requireNonNull(annotationArray);
        Objects.requireNonNull(targetClassId);
        int length = annotationArray.length;
        Annotation selected = null;
        int idx = 0;
        while (true) {
            if (idx >= length) break;
            Annotation current = annotationArray[idx];
            if (Objects2.areEqual(ClassIdWrapper.classId(ReflectionSupport.getJavaClass(ReflectionSupport.getAnnotationClass(current))).asSingleFqName(), targetClassId)) {
                selected = current;
                break;
            }
            idx++;
        }
        if (selected != null) {
            return new AnnotationWrapper(selected);
        }
        return null;
    }

    /**
     * Looks for the named value parameter only when the marker has exactly one constructor,
     * returning the first parameter whose name matches. Zero or several constructors give null, as
     * does no match. A null name or marker throws through safeComputeOffset with id 19 or 20.
     */
    public static StateTransformer findPropertyByName(SimpleName name, TypeParameterMarker typeParameterMarker) {
        if (name == null) {
            safeComputeOffset(19);
            throw null;
        } else if (typeParameterMarker != null) {
            Collection constructors = typeParameterMarker.getConstructors();
            if (constructors.size() != 1) {
                return null;
            }
            Iterator iter = constructors.iterator();
            ConstructorMarker constructor = (ConstructorMarker) iter.next();
            List properties = (List) constructor.getValueParameters();
            Iterator propIter = properties.iterator();
            while (propIter.hasNext()) {
                Object prop = propIter.next();
                if (((StateTransformer) prop).getName().equals(name)) {
                    return (StateTransformer) prop;
                }
            }
            return null;
        } else {
            safeComputeOffset(20);
            throw null;
        }
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first. Masking with 0xFF keeps
     * negative bytes from producing negative indexes, so -1 becomes 255 and then "ff", and 10
     * becomes "0a".
     */
    public static String bytesToHex(byte[] input) {
        StringBuilder sb = new StringBuilder(input.length * 2);
        for (byte b : input) {
            int unsignedByte = b & 0xFF;
            sb.append("0123456789abcdef".charAt(unsignedByte / 16));
            sb.append("0123456789abcdef".charAt(unsignedByte % 16));
        }
        return sb.toString();
    }

    /**
     * Reads two characters per byte, high digit first. Character.digit accepts both cases, so
     * "0aFF" gives {10, -1}, and an empty string gives an empty array. Odd lengths and non-hex
     * characters are reported through Logger.fail.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            Logger.fail("Expected a string of even length");
            return null;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high != -1 && low != -1) {
                result[i] = (byte) (high * 16 + low);
            } else {
                Logger.fail("input is not hexadecimal");
                return null;
            }
        }
        return result;
    }

    /**
     * Returns the first registry whose fully qualified name equals the given view, or null when
     * none does.
     */
    public static Registry findFirstMatch(RegistryList registries, PackageView packageView) {
        Objects.requireNonNull(packageView);
        Object match = null;
        Iterator iterator = registries.iterator();
        while (iterator.hasNext()) {
            Registry entry = (Registry) iterator.next();
            if (Objects2.areEqual(entry.getFqName(), packageView)) {
                match = entry;
                break;
            }
        }
        return (Registry) match;
    }

    /**
     * Splits a fully qualified name into its parent package and its last segment; "a.b.C" gives
     * package "a.b" and short name "C".
     */
    public static RequestParams toClassId(PackageView fqName) {
        Objects.requireNonNull(fqName);
        return new RequestParams(fqName.parent(), fqName.unsafe.shortName());
    }

    /**
     * Splits an internal class name at its last "/", searching only up to the first backtick so a
     * slash inside a backticked name does not split it. Slashes in the package part become dots
     * and backticks are removed from the class part. "kotlin/collections/List" gives
     * "kotlin.collections" and "List", and a name without a slash gets an empty package.
     */
    public static RequestParams parseClassId(String raw, boolean flag) {
        Objects.requireNonNull(raw);
        int delimiterIndex = StringSplitter.indexOf(raw, '`', 0, 6);
        int searchLimit = (delimiterIndex != -1) ? delimiterIndex : raw.length();
        int slashIndex = StringSplitter.lastIndexOf(searchLimit, 4, raw, "/");

        String pkgName = "";
        String clsName;

        if (slashIndex == -1) {
            clsName = StringReplacements.replace(raw, "`", "");
        } else {
            pkgName = raw.substring(0, slashIndex).replace('/', '.');
            Objects.requireNonNull(pkgName);
            String sub = raw.substring(slashIndex + 1);
            clsName = StringReplacements.replace(sub, "`", "");
        }

        return new RequestParams(new PackageView(pkgName), new PackageView(clsName), flag);
    }

    /**
     * Builds a name nested directly under the root, using the name's string form as its full path.
     */
    public static PackageView createTypeKey(SimpleName name) {
        Objects.requireNonNull(name);
        return new PackageView(new PackageViewScope(Objects.requireNonNull(name.asString()), PackageView.ROOT.unsafe, name));
    }

    /**
     * Refuses a null or empty name and the special ":memory:" name, reporting each through
     * Logger.fail; any other name yields a builder for that database file.
     */
    public static final RoomDatabase.Builder createDatabaseBuilder(Context context, Class dbClass, String dbName) {
        if (!StringSplitter.isNullOrEmpty(dbName)) {
            if (dbName.equals(":memory:")) {
                Logger.fail("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                return null;
            }
            return new RoomDatabase.Builder(context, dbClass, dbName);
        } else {
            Logger.fail("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            return null;
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged.
        // Declaring a RuntimeException return type lets callers write "throw rethrow(t)", which
        // tells the compiler the branch ends there.
        throw (T) thrown;
    }
}
