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

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

import stasis.client.android.R;
import stasis.client_android.activities.MainActivity;
import stasis.client_android.lib.model.server.schedules.Schedule;
import stasis.client_android.lib.security.AccessTokenResponse;
import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry$Companion;

public final class MappingFunction implements ActionCallback {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Cleaner cleaner = AccessTokenResponse.cleaner;
                return obj.toString();
            case 1:
                Database database = (Database) obj;
                database.getClass();
                SqliteStatement statement = database.compileStatement("DELETE FROM active_schedules");
                try {
                    statement.execute();
                } finally {
                    statement.close();
                }
                return UnitValue.INSTANCE;
            case 2:
                Iterable<QueryResult> collection = (List) obj;
                collection.getClass();
                ArrayList batchResultConverters = new ArrayList(CollectionUtils.collectionSizeOrDefault(collection, 10));
                for (QueryResult queryResult : collection) {
                    batchResultConverters.add(QueryResultConverter.convert(queryResult));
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
                return AnalyticsEntry$Companion.fromPair((ValuePair) obj);
            case 5:
                ContextElement contextElement = (ContextElement) obj;
                ElementDelegate delegate = null;
                if (contextElement instanceof ElementDelegate) {
                    delegate = (ElementDelegate) contextElement;
                }
                return delegate;
            case 6:
                return TokenMapper.fromResponse((AccessTokenResponse) obj);
            case 7:
                return TokenMapper.fromResponse((AccessTokenResponse) obj);
            case 8:
                ((Throwable) obj).getClass();
                return UnitValue.INSTANCE;
            case 9:
                ByteBuffer2 byteBuffer2 = (ByteBuffer2) obj;
                byteBuffer2.getClass();
                return new DeflaterOutputStream(new OutputAdapter(byteBuffer2), new Deflater(9, false), true);
            case 10:
                ((Context2) obj).getClass();
                return new Codec.Encoder();
            case 11:
                ByteBuffer2 byteBuffer22 = (ByteBuffer2) obj;
                byteBuffer22.getClass();
                return new GZIPOutputStream(new OutputAdapter(byteBuffer22), true);
            case 12:
                ValuePair pair = (ValuePair) obj;
                pair.getClass();
                LinkedHashMap merged = MapUtils.merge((Map) pair.first, (Map) pair.second);
                LinkedHashMap timestamped = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
                    if (((Timestamped) entry.getValue()).timestamp() != null) {
                        timestamped.put(entry.getKey(), entry.getValue());
                    }
                }
                Iterator it2 = timestamped.entrySet().iterator();
                if (!it2.hasNext()) {
                    return null;
                }
                Object next = it2.next();
                if (it2.hasNext()) {
                    Instant latest = ((Timestamped) ((Map.Entry) next).getValue()).timestamp();
                    latest.getClass();
                    do {
                        Object next2 = it2.next();
                        Instant candidate = ((Timestamped) ((Map.Entry) next2).getValue()).timestamp();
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
                    scheduleComparator.add(new Schedule(scheduleRecord.id, scheduleRecord.name, false, scheduleRecord.startTime, scheduleRecord.duration, scheduleRecord.endTime, scheduleRecord.endTime));
                }
                return Collections2.sortedWith(scheduleComparator, new MultiComparator(23));
            case 14:
                ValuePair pair2 = (ValuePair) obj;
                int i3 = MainActivity.code;
                pair2.getClass();
                Result result = (Result) pair2.first;
                Result result2 = (Result) pair2.second;
                Object combined = null;
                if (result instanceof Failure) {
                    combined = new Failure(((Failure) result).exception);
                } else if (result instanceof Success) {
                    Result outer;
                    try {
                        Value value = (Value) ((Success) result).value;
                        Result inner;
                        if (result2 instanceof Failure) {
                            inner = new Failure(((Failure) result2).exception);
                        } else {
                            if (!(result2 instanceof Success)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            try {
                                Value value2 = (Value) ((Success) result2).value;
                                inner = new Success(new ValuePair(value, value2));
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
                        combined = new Failure(((Failure) outer).exception);
                    } else if (outer instanceof Success) {
                        combined = (Result) ((Success) outer).value;
                    } else {
                        ExceptionThrower.throwNoWhenBranchMatched();
                    }
                } else {
                    ExceptionThrower.throwNoWhenBranchMatched();
                }
                return combined;
            case 15:
                Context2 context2 = (Context2) obj;
                context2.getClass();
                return new Wrapper(Converter.create(context2));
            case 16:
                Context context3 = (Context) obj;
                context3.getClass();
                if (context3 instanceof ContextWrapper) {
                    return ((ContextWrapper) context3).getBaseContext();
                }
                return null;
            case 17:
                Destination destination = (Destination) obj;
                destination.getClass();
                DestinationGraph graph = destination.parent;
                return (graph == null || graph.startInfo.startId != destination.info.id) ? null : graph;
            case 18:
                Destination destination2 = (Destination) obj;
                destination2.getClass();
                DestinationGraph graph2 = destination2.parent;
                return (graph2 == null || graph2.startInfo.startId != destination2.info.id) ? null : graph2;
            case 19:
                Destination destination3 = (Destination) obj;
                destination3.getClass();
                return destination3.info.id;
            case 20:
                ((Context2) obj).getClass();
                return new ControllerViewModel();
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
                Destination destination4 = (Destination) obj;
                destination4.getClass();
                return destination4.parent;
            case 24:
                Destination destination5 = (Destination) obj;
                destination5.getClass();
                Object startNode = null;
                if (destination5 instanceof DestinationGraph) {
                    DestinationGraph graph3 = (DestinationGraph) destination5;
                    startNode = graph3.findNode(graph3.startInfo.startId);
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
                } else if (!(tag instanceof Controller)) {
                    tag = null;
                }
                return (Controller) tag;
            case 27:
                ((Placeholder) obj).getClass();
                throw new NotImplementedError(0);
            case 28:
                Database database2 = (Database) obj;
                database2.getClass();
                SqliteStatement statement2 = database2.compileStatement("DELETE FROM rules");
                try {
                    statement2.execute();
                } finally {
                    statement2.close();
                }
                return UnitValue.INSTANCE;
            default:
                Iterable<AnnotatedEntry> collection3 = (List) obj;
                collection3.getClass();
                ArrayList sortSafely = new ArrayList(CollectionUtils.collectionSizeOrDefault(collection3, 10));
                for (AnnotatedEntry entity : collection3) {
                    entity.getClass();
                    sortSafely.add(new RowModel(entity.id, entity.format, entity.label, entity.note, entity.uuid));
                }
                return Collections2.sortedWith(sortSafely, new ComparatorRef(0));
        }
    }

    public MappingFunction(int i, Object obj) {
        this.kind = i;
    }
}
