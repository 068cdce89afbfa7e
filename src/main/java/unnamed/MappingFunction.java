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
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return obj.toString();
            case 1:
                SQLiteConnection database = (SQLiteConnection) obj;
                database.getClass();
                SQLiteStatement statement = database.prepare("DELETE FROM active_schedules");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            case 2:
                Iterable<ActiveScheduleEntity> collection = (List) obj;
                collection.getClass();
                ArrayList batchResultConverters = new ArrayList(CollectionUtils.collectionSizeOrDefault(collection, 10));
                for (ActiveScheduleEntity queryResult : collection) {
                    batchResultConverters.add(ScheduleConversions.toModel(queryResult));
                }
                return Collections2.sortedWith(batchResultConverters, new MultiComparator(1));
            case 3:
                Context context = (Context) obj;
                context.getClass();
                if (context instanceof ContextWrapper) {
                    return ((ContextWrapper) context).getBaseContext();
                }
                return null;
            case 4:
                return AnalyticsEntry.Companion.fromPair((Pair) obj);
            case 5:
                CoroutineContext.Element contextElement = (CoroutineContext.Element) obj;
                CoroutineDispatcher delegate = null;
                if (contextElement instanceof CoroutineDispatcher) {
                    delegate = (CoroutineDispatcher) contextElement;
                }
                return delegate;
            case 6:
                return TokenMapper.fromResponse((AccessTokenResponse) obj);
            case 7:
                return TokenMapper.fromResponse((AccessTokenResponse) obj);
            case 8:
                ((Throwable) obj).getClass();
                return Unit.INSTANCE;
            case 9:
                Buffer byteBuffer2 = (Buffer) obj;
                byteBuffer2.getClass();
                return new DeflaterOutputStream(byteBuffer2.outputStream(), new Deflater(9, false), true);
            case 10:
                ((CreationExtras) obj).getClass();
                return new SavedStateHandlesVM();
            case 11:
                Buffer byteBuffer22 = (Buffer) obj;
                byteBuffer22.getClass();
                try {
                    return new GZIPOutputStream(byteBuffer22.outputStream(), true);
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            case 12:
                Pair pair = (Pair) obj;
                pair.getClass();
                LinkedHashMap merged = MapUtils.merge((Map) pair.getFirst(), (Map) pair.getSecond());
                LinkedHashMap timestamped = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
                    if (((Timestamped) entry.getValue()).getCompleted() != null) {
                        timestamped.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterator it2 = timestamped.entrySet().iterator();
                if (!it2.hasNext()) {
                    return null;
                }
                Object next = it2.next();
                if (it2.hasNext()) {
                    Instant latest = ((Timestamped) ((Map.Entry) next).getValue()).getCompleted();
                    latest.getClass();
                    do {
                        Object next2 = it2.next();
                        Instant candidate = ((Timestamped) ((Map.Entry) next2).getValue()).getCompleted();
                        candidate.getClass();
                        if (latest.compareTo(candidate) < 0) {
                            next = next2;
                            latest = candidate;
                        }
                    } while (it2.hasNext());
                }
                return (Map.Entry) next;
            case 13:
                Iterable<ScheduleRecord> collection2 = (List) obj;
                collection2.getClass();
                ArrayList scheduleComparator = new ArrayList(CollectionUtils.collectionSizeOrDefault(collection2, 10));
                for (ScheduleRecord scheduleRecord : collection2) {
                    scheduleRecord.getClass();
                    scheduleComparator.add(new Schedule(scheduleRecord.id, scheduleRecord.info, false, scheduleRecord.start, scheduleRecord.interval, scheduleRecord.created, scheduleRecord.created));
                }
                return Collections2.sortedWith(scheduleComparator, new MultiComparator(23));
            case 14:
                Pair pair2 = (Pair) obj;
                int i3 = MainActivity.code;
                pair2.getClass();
                Try result = (Try) pair2.getFirst();
                Try result2 = (Try) pair2.getSecond();
                Object combined = null;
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
                            } catch (Throwable th2) {
                                if ((th2 instanceof VirtualMachineError) || (th2 instanceof InterruptedException) || (th2 instanceof LinkageError)) {
                                    throw th2;
                                }
                                inner = new Failure(th2);
                            }
                        }
                        outer = new Success(inner);
                    } catch (Throwable th3) {
                        if ((th3 instanceof VirtualMachineError) || (th3 instanceof InterruptedException) || (th3 instanceof LinkageError)) {
                            throw th3;
                        }
                        outer = new Failure(th3);
                    }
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
                CreationExtras context2 = (CreationExtras) obj;
                context2.getClass();
                return new Wrapper(SavedStateHandleSupport.createSavedStateHandle(context2));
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
                return (graph == null || graph.getStartDestinationId() != destination.getId()) ? null : graph;
            case 18:
                NavDestination destination2 = (NavDestination) obj;
                destination2.getClass();
                NavGraph graph2 = destination2.getParent();
                return (graph2 == null || graph2.getStartDestinationId() != destination2.getId()) ? null : graph2;
            case 19:
                NavDestination destination3 = (NavDestination) obj;
                destination3.getClass();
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
                return destination4.getParent();
            case 24:
                NavDestination destination5 = (NavDestination) obj;
                destination5.getClass();
                Object startNode = null;
                if (destination5 instanceof NavGraph) {
                    NavGraph graph3 = (NavGraph) destination5;
                    startNode = graph3.findNode(graph3.getStartDestinationId());
                }
                return startNode;
            case 25:
                View view = (View) obj;
                view.getClass();
                ViewParent parent = view.getParent();
                View view2 = null;
                if (parent instanceof View) {
                    view2 = (View) parent;
                }
                return view2;
            case 26:
                View view3 = (View) obj;
                view3.getClass();
                Object tag = view3.getTag(R.id.nav_controller_view_tag);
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
                SQLiteStatement statement2 = database2.prepare("DELETE FROM rules");
                try {
                    statement2.step();
                } finally {
                    statement2.close();
                }
                return Unit.INSTANCE;
            default:
                Iterable<AnnotatedEntry> collection3 = (List) obj;
                collection3.getClass();
                ArrayList sortSafely = new ArrayList(CollectionUtils.collectionSizeOrDefault(collection3, 10));
                for (AnnotatedEntry entity : collection3) {
                    entity.getClass();
                    sortSafely.add(new RowModel(entity.id, entity.operation, entity.directory, entity.pattern, entity.definition));
                }
                return Collections2.sortedWith(sortSafely, new ComparatorRef(0));
        }
    }

    public MappingFunction(int i, Object obj) {
        this.kind = i;
    }
}
