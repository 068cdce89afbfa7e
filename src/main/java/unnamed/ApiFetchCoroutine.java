package unnamed;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stasis.client_android.lib.model.server.api.responses.CommandAsJson;
import stasis.client_android.lib.model.server.api.responses.CreatedAnalyticsEntry;
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetDefinition;
import stasis.client_android.lib.model.server.api.responses.CreatedDatasetEntry;
import stasis.client_android.lib.model.server.api.responses.Ping;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;
import stasis.client_android.lib.model.server.devices.Device;
import stasis.client_android.lib.model.server.schedules.Schedule;
import stasis.client_android.lib.model.server.users.User;

/**
 * Serves fourteen response decoders from one class. caseIndex picks the target model, first
 * supplies the response body and second supplies the converter. The fields are final, so every
 * copy made by create shares the same first and second.
 */
public final class ApiFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int caseIndex;

    public final Response first;

    public final ServerApiClient second;

    /**
     * i is stored as caseIndex without a range check. create shows how values outside 0 to 13 are
     * handled.
     */
    public ApiFetchCoroutine(Response first, ServerApiClient second, Continuation continuationArg, int i) {
        super(2, continuationArg);
        this.caseIndex = i;
        this.first = first;
        this.second = second;
    }


    /**
     * Returns a new instance bound to the given continuation. obj is ignored; first, second and
     * caseIndex carry over as described in the switch below.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuationArg) {
        ServerApiClient second;
        // Indices 0 to 12 are copied unchanged. Any other value, negative or above 12, is copied
        // as 13, so an out-of-range index ends up on the ServerResponse decoder after one copy.
        switch(this.caseIndex) {
            case 0:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 0);
            case 1:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 1);
            case 2:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 2);
            case 3:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 3);
            case 4:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 4);
            case 5:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 5);
            case 6:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 6);
            case 7:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 7);
            case 8:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 8);
            case 9:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 9);
            case 10:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 10);
            case 11:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 11);
            case 12:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 12);
            default:
                second = this.second;
                return new ApiFetchCoroutine(this.first, second, continuationArg, 13);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            return decode(obj);
        } catch (IOException e) {
            // Rethrown unchanged, as the Kotlin original would.
            throw ApiFetchCoroutine.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }

    // Decodes a non-empty response body into the model selected by caseIndex; null when the body is empty.
    private Object decode(Object obj) throws IOException {
        Object obj2 = null;
        switch(this.caseIndex) {
            case 0:
                // Rethrows any failure carried in obj before the body is touched, so a failed step
                // never reads the response.
                ResultKt.throwOnFailure(obj);
                ResponseBody body = this.first.body();
                ResponseBody jVar = body;
                // Only a body with a positive length is read. A length of zero or below skips
                // decoding and returns null, so callers must accept null from every case.
                if (body.contentLength() > 0L) {
                    // The element type is wrapped in List so the adapter decodes a JSON array. The
                    // cast to List cannot check element types under erasure, so a wrong element
                    // type surfaces only when an element is used.
                    ParameterizedType parameterizedType =
                        Types.newParameterizedType(
                            List.class, CommandAsJson.class);
                    // getClass() throws NullPointerException when converter is null, so a missing
                    // converter fails here, before the adapter is built.
                    this.second.converter.getClass();
                    obj2 = (List)this.second.converter.adapter(parameterizedType, Util.NO_ANNOTATIONS, null).fromJson(jVar.source());
                    jVar.close();
                }

                return obj2;
            case 1:
                ResultKt.throwOnFailure(obj);
                ResponseBody body1 = this.first.body();
                ResponseBody jVar1 = body1;
                if (body1.contentLength() > 0L) {
                    obj2 = this.second.converter.adapter(CreatedDatasetDefinition.class).fromJson(jVar1.source());
                    jVar1.close();
                }

                return obj2;
            case 2:
                ResultKt.throwOnFailure(obj);
                ResponseBody body2 = this.first.body();
                ResponseBody jVar2 = body2;
                if (body2.contentLength() > 0L) {
                    obj2 = this.second.converter.adapter(CreatedDatasetEntry.class).fromJson(jVar2.source());
                    jVar2.close();
                }

                return obj2;
            case 3:
                ResultKt.throwOnFailure(obj);
                ResponseBody body3 = this.first.body();
                ResponseBody jVar3 = body3;
                if (body3.contentLength() > 0L) {
                    obj2 = this.second.converter.adapter(DatasetDefinition.class).fromJson(jVar3.source());
                    jVar3.close();
                }

                return obj2;
            case 4:
                ResultKt.throwOnFailure(obj);
                ResponseBody body4 = this.first.body();
                ResponseBody jVar4 = body4;
                if (body4.contentLength() > 0L) {
                    ParameterizedType parameterizedType2 =
                        Types.newParameterizedType(
                            List.class, DatasetDefinition.class);
                    this.second.converter.getClass();
                    obj2 = (List)this.second.converter.adapter(parameterizedType2, Util.NO_ANNOTATIONS, null).fromJson(jVar4.source());
                    jVar4.close();
                }

                return obj2;
            case 5:
                ResultKt.throwOnFailure(obj);
                ResponseBody body5 = this.first.body();
                ResponseBody jVar5 = body5;
                if (body5.contentLength() > 0L) {
                    ParameterizedType parameterizedType3 =
                        Types.newParameterizedType(
                            List.class, DatasetEntry.class);
                    this.second.converter.getClass();
                    obj2 = (List)this.second.converter.adapter(parameterizedType3, Util.NO_ANNOTATIONS, null).fromJson(jVar5.source());
                    jVar5.close();
                }

                return obj2;
            case 6:
                ResultKt.throwOnFailure(obj);
                ResponseBody body6 = this.first.body();
                ResponseBody jVar6 = body6;
                if (body6.contentLength() > 0L) {
                    obj2 = this.second.converter.adapter(DatasetEntry.class).fromJson(jVar6.source());
                    jVar6.close();
                }

                return obj2;
            case 7:
                ResultKt.throwOnFailure(obj);
                ResponseBody body7 = this.first.body();
                ResponseBody jVar7 = body7;
                if (body7.contentLength() > 0L) {
                    obj2 = this.second.converter.adapter(Device.class).fromJson(jVar7.source());
                    jVar7.close();
                }

                return obj2;
            case 8:
                ResultKt.throwOnFailure(obj);
                ResponseBody body8 = this.first.body();
                ResponseBody jVar8 = body8;
                if (body8.contentLength() > 0L) {
                    // This decodes the same DatasetEntry type as case 6, so indices 6 and 8 give
                    // the same result for the same body.
                    obj2 = this.second.converter.adapter(DatasetEntry.class).fromJson(jVar8.source());
                    jVar8.close();
                }

                return obj2;
            case 9:
                ResultKt.throwOnFailure(obj);
                ResponseBody body9 = this.first.body();
                ResponseBody jVar9 = body9;
                if (body9.contentLength() > 0L) {
                    obj2 = this.second.converter.adapter(Ping.class).fromJson(jVar9.source());
                    jVar9.close();
                }

                return obj2;
            case 10:
                ResultKt.throwOnFailure(obj);
                ResponseBody body10 = this.first.body();
                ResponseBody jVar10 = body10;
                if (body10.contentLength() > 0L) {
                    ParameterizedType parameterizedType4 =
                        Types.newParameterizedType(
                            List.class, Schedule.class);
                    this.second.converter.getClass();
                    obj2 = (List)this.second.converter.adapter(parameterizedType4, Util.NO_ANNOTATIONS, null).fromJson(jVar10.source());
                    jVar10.close();
                }

                return obj2;
            case 11:
                ResultKt.throwOnFailure(obj);
                ResponseBody body11 = this.first.body();
                ResponseBody jVar11 = body11;
                if (body11.contentLength() > 0L) {
                    obj2 = this.second.converter.adapter(CreatedAnalyticsEntry.class).fromJson(jVar11.source());
                    jVar11.close();
                }

                return obj2;
            case 12:
                ResultKt.throwOnFailure(obj);
                ResponseBody body12 = this.first.body();
                ResponseBody jVar12 = body12;
                if (body12.contentLength() > 0L) {
                    obj2 = this.second.converter.adapter(User.class).fromJson(jVar12.source());
                    jVar12.close();
                }

                return obj2;
            default:
                ResultKt.throwOnFailure(obj);
                ResponseBody body13 = this.first.body();
                ResponseBody jVar13 = body13;
                if (body13.contentLength() > 0L) {
                    // Reached for index 13 and for any index outside 0 to 12.
                    obj2 = this.second.converter.adapter(ServerResponse.class).fromJson(jVar13.source());
                    jVar13.close();
                }

                return obj2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuationArg = (Continuation)obj2;
        CoroutineScope described;
        switch(this.caseIndex) {
            case 0:
                // obj must be a Described and obj2 a ContinuationArg, otherwise a
                // ClassCastException is thrown. described is passed to create, which does not use
                // it.
                described = (CoroutineScope)obj;
                // Decoding runs on a fresh copy bound to continuationArg rather than on this
                // instance, so every call goes through a new object with the same caseIndex.
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 1:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 2:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 3:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 4:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 5:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 6:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 7:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 8:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 9:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 10:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 11:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 12:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
            default:
                described = (CoroutineScope)obj;
                return ((ApiFetchCoroutine)this.create(described, continuationArg)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
