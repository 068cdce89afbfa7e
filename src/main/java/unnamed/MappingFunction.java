/*
 * One Function1 whose invoke runs one of many unrelated one-argument mappings, chosen by the kind
 * fixed at construction. The mappings include clearing database tables, converting entity lists to
 * sorted models, unwrapping contexts and views, walking navigation graphs, wrapping okio Buffers
 * in compressing streams, creating ViewModels and merging result pairs. The argument is cast
 * without a check to whatever type the chosen case expects, so a mismatched argument fails with
 * ClassCastException. The only state is kind, and any value other than 0 through 28 falls through
 * to the default rule-list mapping.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.Buffer;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.lib.model.server.schedules.Schedule;
import stasis.client_android.lib.security.AccessTokenResponse;
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry;

public final class MappingFunction implements Function1 {
    /**
     * This selects the branch in invoke and never changes after construction. Negative or unknown
     * values take the default branch.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return obj.toString();
            case 1:
                SQLiteConnection database = (SQLiteConnection) obj;
                // The bare getClass calls throughout serve as null checks: a null argument throws
                // NullPointerException before any work starts.
                database.getClass();
                // The statement is stepped once to run the delete, and the finally block closes it
                // even if step throws.
                SQLiteStatement statement = database.prepare("DELETE FROM active_schedules");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            case 2:
                Iterable<ActiveScheduleEntity> activeEntities = (List) obj;
                activeEntities.getClass();
                ArrayList activeSchedules = new ArrayList(CollectionUtils.collectionSizeOrDefault(activeEntities, 10));
                // Each entity is converted in input order, and the whole list is then sorted. An
                // empty input gives an empty result.
                for (ActiveScheduleEntity activeEntity : activeEntities) {
                    activeSchedules.add(ScheduleConversions.toModel(activeEntity));
                }
                return Collections2.sortedWith(activeSchedules, new MultiComparator(1));
            case 3:
                Context context = (Context) obj;
                context.getClass();
                // Only one wrapper layer is removed per call. Null means there is no base context
                // to step down to.
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 4:
                return AnalyticsEntry.Companion.fromPair((Pair) obj);
            case 5:
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj;
                CoroutineDispatcher delegate = null;
                // This yields the element only when it is a dispatcher, and null for any other
                // context element.
                if (contextElement instanceof CoroutineDispatcher) {
                    delegate = (CoroutineDispatcher) contextElement;
                }
                return delegate;
            case 6:
                // Kinds 6 and 7 perform the same conversion.
                return TokenMapper.fromResponse((AccessTokenResponse) obj);
            case 7:
                return TokenMapper.fromResponse((AccessTokenResponse) obj);
            case 8:
                ((Throwable) obj).getClass();
                return Unit.INSTANCE;
            case 9:
                Buffer deflateBuffer = (Buffer) obj;
                deflateBuffer.getClass();
                // Output written to this stream is compressed at the highest level into the
                // Buffer. nowrap false keeps the zlib header and checksum, and syncFlush true
                // makes flush() push out pending compressed bytes.
                return new DeflaterOutputStream(deflateBuffer.outputStream(), new Deflater(Deflater.BEST_COMPRESSION, false), true);
            case 10:
                ((CreationExtras) obj).getClass();
                return new SavedStateHandlesVM();
            case 11:
                Buffer gzipBuffer = (Buffer) obj;
                gzipBuffer.getClass();
                try {
                    // The GZIP constructor writes the header at once and may throw IOException.
                    // That exception is rethrown unchecked because invoke cannot declare it.
                    return new GZIPOutputStream(gzipBuffer.outputStream(), true);
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            case 12:
                Pair pair = (Pair) obj;
                pair.getClass();
                // After the two maps are merged, only the entries with a non-null completed
                // Instant are kept. The one with the latest Instant is then found in a single
                // linear pass.
                LinkedHashMap merged = MapUtils.merge((Map) pair.getFirst(), (Map) pair.getSecond());
                LinkedHashMap timestamped = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
                    if (((Timestamped) entry.getValue()).getCompleted() != null) {
                        timestamped.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterator completedEntries = timestamped.entrySet().iterator();
                // If no entry is completed, including when both maps are empty, the result is
                // null.
                if (!completedEntries.hasNext()) {
                    return null;
                }
                Object latestEntry = completedEntries.next();
                if (completedEntries.hasNext()) {
                    Instant latest = ((Timestamped) ((Map.Entry) latestEntry).getValue()).getCompleted();
                    latest.getClass();
                    do {
                        Object candidateEntry = completedEntries.next();
                        Instant candidate = ((Timestamped) ((Map.Entry) candidateEntry).getValue()).getCompleted();
                        candidate.getClass();
                        // The strict comparison keeps the earlier entry on ties. For example,
                        // completions at 5, 9 and 9 seconds yield the first entry at 9.
                        if (latest.compareTo(candidate) < 0) {
                            latestEntry = candidateEntry;
                            latest = candidate;
                        }
                    } while (completedEntries.hasNext());
                }
                return (Map.Entry) latestEntry;
            case 13:
                Iterable<ScheduleRecord> scheduleRecords = (List) obj;
                scheduleRecords.getClass();
                ArrayList schedules = new ArrayList(CollectionUtils.collectionSizeOrDefault(scheduleRecords, 10));
                for (ScheduleRecord scheduleRecord : scheduleRecords) {
                    scheduleRecord.getClass();
                    // The record's created value fills both of the last two constructor positions.
                    schedules.add(new Schedule(scheduleRecord.id, scheduleRecord.info, false, scheduleRecord.start, scheduleRecord.interval, scheduleRecord.created, scheduleRecord.created));
                }
                return Collections2.sortedWith(schedules, new MultiComparator(23));
            case 14:
                Pair results = (Pair) obj;
                int i3 = MainActivity.code;
                results.getClass();
                Try result = (Try) results.getFirst();
                Try result2 = (Try) results.getSecond();
                Object combined = null;
                // Two results are combined into one. A failure in the first result wins outright.
                // If the first succeeds and the second fails, the second's error is returned. If
                // both succeed, the result is Success(Pair(v1, v2)). For example, (Success(a),
                // Failure(e)) gives Failure(e).
                if (result instanceof Failure) {
                    combined = new Failure(((Failure) result).error);
                } else if (result instanceof Success) {
                    Try outer;
                    try {
                        Object value = ((Success) result).value;
                        Try inner;
                        if (result2 instanceof Failure) {
                            inner = new Failure(((Failure) result2).error);
                        } else {
                            if (!(result2 instanceof Success)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            try {
                                Object value2 = ((Success) result2).value;
                                inner = new Success(new Pair(value, value2));
                            } catch (Throwable innerError) {
                                // VirtualMachineError, InterruptedException and LinkageError are
                                // rethrown. Any other throwable becomes a Failure.
                                if ((innerError instanceof VirtualMachineError) || (innerError instanceof InterruptedException) || (innerError instanceof LinkageError)) {
                                    throw innerError;
                                }
                                inner = new Failure(innerError);
                            }
                        }
                        outer = new Success(inner);
                    } catch (Throwable outerError) {
                        if ((outerError instanceof VirtualMachineError) || (outerError instanceof InterruptedException) || (outerError instanceof LinkageError)) {
                            throw outerError;
                        }
                        outer = new Failure(outerError);
                    }
                    // The nested Success(inner) is flattened back into a single result here.
                    if (outer instanceof Failure) {
                        combined = new Failure(((Failure) outer).error);
                    } else if (outer instanceof Success) {
                        combined = (Try) ((Success) outer).value;
                    } else {
                        ExceptionThrower.throwNoWhenBranchMatched();
                    }
                } else {
                    ExceptionThrower.throwNoWhenBranchMatched();
                }
                return combined;
            case 15:
                CreationExtras extras = (CreationExtras) obj;
                extras.getClass();
                return new Wrapper(SavedStateHandleSupport.createSavedStateHandle(extras));
            case 16:
                Context context3 = (Context) obj;
                context3.getClass();
                if (context3 instanceof ContextWrapper) {
                    return ((ContextWrapper) context3).getBaseContext();
                }
                return null;
            case 17:
                NavDestination destination = (NavDestination) obj;
                destination.getClass();
                NavGraph graph = destination.getParent();
                // The parent graph is returned only when this destination is that graph's start
                // destination. For example, with a start id of 5, id 5 gives the graph and id 6
                // gives null.
                return (graph == null || graph.getStartDestinationId() != destination.getId()) ? null : graph;
            case 18:
                NavDestination destination2 = (NavDestination) obj;
                destination2.getClass();
                NavGraph graph2 = destination2.getParent();
                return (graph2 == null || graph2.getStartDestinationId() != destination2.getId()) ? null : graph2;
            case 19:
                NavDestination destination3 = (NavDestination) obj;
                destination3.getClass();
                // The int id is returned boxed.
                return destination3.getId();
            case 20:
                ((CreationExtras) obj).getClass();
                return new NavControllerViewModel();
            case 21:
                Context context4 = (Context) obj;
                context4.getClass();
                ContextWrapper wrapper = null;
                if (context4 instanceof ContextWrapper) {
                    wrapper = (ContextWrapper) context4;
                }
                if (wrapper != null) {
                    return wrapper.getBaseContext();
                }
                return null;
            case 22:
                Context context6 = (Context) obj;
                context6.getClass();
                if (context6 instanceof Activity) {
                    return (Activity) context6;
                }
                return null;
            case 23:
                NavDestination destination4 = (NavDestination) obj;
                destination4.getClass();
                // This is null when the destination has no parent graph.
                return destination4.getParent();
            case 24:
                NavDestination destination5 = (NavDestination) obj;
                destination5.getClass();
                Object startNode = null;
                // Only a graph yields its start node. Any other destination yields null, and
                // findNode can also return null.
                if (destination5 instanceof NavGraph) {
                    NavGraph graph3 = (NavGraph) destination5;
                    startNode = graph3.findNode(graph3.getStartDestinationId());
                }
                return startNode;
            case 25:
                View view = (View) obj;
                view.getClass();
                ViewParent parent = view.getParent();
                View parentView = null;
                // The root view's parent is not a View, so the climb ends there with null.
                if (parent instanceof View) {
                    parentView = (View) parent;
                }
                return parentView;
            case 26:
                View view3 = (View) obj;
                view3.getClass();
                Object tag = view3.getTag(R.id.nav_controller_view_tag);
                // The tag may hold the controller directly or through a WeakReference. A cleared
                // reference gives null, and any other tag type is treated as absent.
                if (tag instanceof WeakReference) {
                    tag = ((WeakReference) tag).get();
                } else if (!(tag instanceof NavController)) {
                    tag = null;
                }
                return (NavController) tag;
            case 27:
                obj.getClass();
                throw new NotImplementedError();
            case 28:
                SQLiteConnection database2 = (SQLiteConnection) obj;
                database2.getClass();
                // This follows the same prepare, step and close pattern as case 1, but for the
                // rules table.
                SQLiteStatement statement2 = database2.prepare("DELETE FROM rules");
                try {
                    statement2.step();
                } finally {
                    statement2.close();
                }
                return Unit.INSTANCE;
            default:
                Iterable<AnnotatedEntry> ruleEntities = (List) obj;
                ruleEntities.getClass();
                ArrayList rules = new ArrayList(CollectionUtils.collectionSizeOrDefault(ruleEntities, 10));
                // Each entity's fields are copied into a RowModel in input order, and the list is
                // then sorted with ComparatorRef(0).
                for (AnnotatedEntry entity : ruleEntities) {
                    entity.getClass();
                    rules.add(new RowModel(entity.id, entity.operation, entity.directory, entity.pattern, entity.definition));
                }
                return Collections2.sortedWith(rules, new ComparatorRef(0));
        }
    }

    public MappingFunction(int kind, Object obj) {
        this.kind = kind;
    }
}
