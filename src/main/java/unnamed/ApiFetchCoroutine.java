/*
 * Decodes the JSON body of an already-received HTTP response into a model object, packaged as a
 * two-argument coroutine body that picks one of fourteen decoding branches by caseIndex. invoke
 * casts its arguments, calls create to get a fresh instance that shares the same response, client
 * and case but is bound to the given continuation, and runs that instance's invokeSuspend with
 * Unit. invokeSuspend hands off to decode, which checks the incoming result for failure, builds a
 * JSON adapter from the client's converter and reads the body. An IOException from reading passes
 * out unchecked through rethrow.
 */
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
 * Implements Function2 over Object so the coroutine machinery can call it with a scope and a
 * continuation. The type it returns depends on caseIndex.
 */
public final class ApiFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Cases 0 to 12 each select a target type. Any other value reaches decode's default branch and
     * decodes ServerResponse.
     */
    public final int caseIndex;

    /**
     * The response whose body is decoded. It is only read, never replaced, and each instance made
     * by create shares it.
     */
    public final Response first;

    /**
     * Supplies the converter whose adapter calls build the JSON decoders. Like first, it is shared
     * by every instance that create makes.
     */
    public final ServerApiClient second;

    /**
     * Arity 2 passed to super matches the two arguments that invoke takes.
     */
    public ApiFetchCoroutine(Response first, ServerApiClient second, Continuation continuationArg, int i) {
        super(2, continuationArg);
        this.caseIndex = i;
        this.first = first;
        this.second = second;
    }


    /**
     * Returns a new instance bound to the given continuation. value is ignored; first, second and
     * caseIndex carry over as described in the switch below.
     */
    @Override
    public final Continuation create(Object value, Continuation continuationArg) {
        // Every case copies caseIndex unchanged, except that values outside 0 to 12 become 13. For
        // example, caseIndex 5 yields a new instance with 5, and caseIndex 20 yields 13, which
        // decode still treats as ServerResponse through its default branch.
        switch(this.caseIndex) {
            case 0:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 0);
            case 1:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 1);
            case 2:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 2);
            case 3:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 3);
            case 4:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 4);
            case 5:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 5);
            case 6:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 6);
            case 7:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 7);
            case 8:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 8);
            case 9:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 9);
            case 10:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 10);
            case 11:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 11);
            case 12:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 12);
            default:
                return new ApiFetchCoroutine(this.first, this.second, continuationArg, 13);
        }
    }

    /**
     * decode has no suspension point, so the value returned here is always the final decoded
     * object or null, never a suspended marker.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Unchecked exceptions from decode, such as a cast or null failure, pass through
        // untouched. Only IOException is caught.
        try {
            return decode(result);
        } catch (IOException e) {
            // Rethrown unchanged, as the Kotlin original would.
            throw ApiFetchCoroutine.<RuntimeException>rethrow(e);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the compiler does not require
     * IOException to be declared. At runtime the cast is erased and the exception is thrown as it
     * is, so callers receive the IOException itself rather than a wrapper.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }

    // Decodes a non-empty response body into the model selected by caseIndex; null when the body is empty.
    private Object decode(Object result) throws IOException {
        // Stays null on the zero-length path, which is the only way decode returns null without
        // throwing.
        Object decoded = null;
        switch(this.caseIndex) {
            case 0:
                // Rethrows any failure carried in result before the body is touched, so a failed
                // step never reads the response.
                ResultKt.throwOnFailure(result);
                ResponseBody body = this.first.body();
                // A body of positive or unknown (-1: chunked or decompressed) length is read. A
                // length of zero skips decoding and returns null, so callers must accept null from
                // every case.
                if (body.contentLength() != 0L) {
                    // The element type is wrapped in List so the adapter decodes a JSON array. The
                    // element types go unchecked under erasure, so a wrong element type surfaces
                    // only when an element is used.
                    ParameterizedType parameterizedType =
                        Types.newParameterizedType(
                            List.class, CommandAsJson.class);
                    // Calling getClass on the converter throws NullPointerException if it is null,
                    // before any adapter is built.
                    this.second.converter.getClass();
                    // The null field name and empty annotation set request a plain adapter for the
                    // list type. fromJson streams straight from the body's source, and the body is
                    // closed only after parsing returns.
                    decoded = this.second.converter.adapter(parameterizedType, Util.NO_ANNOTATIONS, null).fromJson(body.source());
                    body.close();
                }

                return decoded;
            case 1:
                ResultKt.throwOnFailure(result);
                ResponseBody body1 = this.first.body();
                if (body1.contentLength() != 0L) {
                    // The Class overload decodes a single JSON object rather than an array. Cases
                    // 2, 3, 6, 7, 8, 9, 11, 12 and the default case decode the same way.
                    decoded = this.second.converter.adapter(CreatedDatasetDefinition.class).fromJson(body1.source());
                    body1.close();
                }

                return decoded;
            case 2:
                ResultKt.throwOnFailure(result);
                ResponseBody body2 = this.first.body();
                if (body2.contentLength() != 0L) {
                    decoded = this.second.converter.adapter(CreatedDatasetEntry.class).fromJson(body2.source());
                    body2.close();
                }

                return decoded;
            case 3:
                ResultKt.throwOnFailure(result);
                ResponseBody body3 = this.first.body();
                if (body3.contentLength() != 0L) {
                    decoded = this.second.converter.adapter(DatasetDefinition.class).fromJson(body3.source());
                    body3.close();
                }

                return decoded;
            case 4:
                ResultKt.throwOnFailure(result);
                ResponseBody body4 = this.first.body();
                if (body4.contentLength() != 0L) {
                    // Same target type as case 3 but wrapped in List, so this case expects a JSON
                    // array where case 3 expects one object.
                    ParameterizedType parameterizedType2 =
                        Types.newParameterizedType(
                            List.class, DatasetDefinition.class);
                    // Same null check on the converter as in case 0, repeated before each list
                    // adapter is built.
                    this.second.converter.getClass();
                    decoded = this.second.converter.adapter(parameterizedType2, Util.NO_ANNOTATIONS, null).fromJson(body4.source());
                    body4.close();
                }

                return decoded;
            case 5:
                ResultKt.throwOnFailure(result);
                ResponseBody body5 = this.first.body();
                // Reads a JSON array of DatasetEntry. Cases 6 and 8 read a single DatasetEntry
                // instead.
                if (body5.contentLength() != 0L) {
                    ParameterizedType parameterizedType3 =
                        Types.newParameterizedType(
                            List.class, DatasetEntry.class);
                    this.second.converter.getClass();
                    decoded = this.second.converter.adapter(parameterizedType3, Util.NO_ANNOTATIONS, null).fromJson(body5.source());
                    body5.close();
                }

                return decoded;
            case 6:
                ResultKt.throwOnFailure(result);
                ResponseBody body6 = this.first.body();
                if (body6.contentLength() != 0L) {
                    // Cases 6 and 8 decode the identical type in the identical way. Only the
                    // caseIndex given to the constructor tells them apart.
                    decoded = this.second.converter.adapter(DatasetEntry.class).fromJson(body6.source());
                    body6.close();
                }

                return decoded;
            case 7:
                ResultKt.throwOnFailure(result);
                ResponseBody body7 = this.first.body();
                if (body7.contentLength() != 0L) {
                    decoded = this.second.converter.adapter(Device.class).fromJson(body7.source());
                    body7.close();
                }

                return decoded;
            case 8:
                ResultKt.throwOnFailure(result);
                ResponseBody body8 = this.first.body();
                if (body8.contentLength() != 0L) {
                    // Same decoding as case 6, so the choice between 6 and 8 does not change the
                    // result.
                    decoded = this.second.converter.adapter(DatasetEntry.class).fromJson(body8.source());
                    body8.close();
                }

                return decoded;
            case 9:
                ResultKt.throwOnFailure(result);
                ResponseBody body9 = this.first.body();
                if (body9.contentLength() != 0L) {
                    // Decodes a Ping object. As in the other cases, a zero-length body gives null
                    // rather than a Ping.
                    decoded = this.second.converter.adapter(Ping.class).fromJson(body9.source());
                    body9.close();
                }

                return decoded;
            case 10:
                ResultKt.throwOnFailure(result);
                ResponseBody body10 = this.first.body();
                if (body10.contentLength() != 0L) {
                    // A JSON array of Schedule. Each element is converted by the adapter that the
                    // converter resolves for Schedule.
                    ParameterizedType parameterizedType4 =
                        Types.newParameterizedType(
                            List.class, Schedule.class);
                    this.second.converter.getClass();
                    decoded = this.second.converter.adapter(parameterizedType4, Util.NO_ANNOTATIONS, null).fromJson(body10.source());
                    body10.close();
                }

                return decoded;
            case 11:
                ResultKt.throwOnFailure(result);
                ResponseBody body11 = this.first.body();
                if (body11.contentLength() != 0L) {
                    // Decodes CreatedAnalyticsEntry from a JSON object in the body.
                    decoded = this.second.converter.adapter(CreatedAnalyticsEntry.class).fromJson(body11.source());
                    body11.close();
                }

                return decoded;
            case 12:
                ResultKt.throwOnFailure(result);
                ResponseBody body12 = this.first.body();
                if (body12.contentLength() != 0L) {
                    // Decodes a single User from a JSON object in the body.
                    decoded = this.second.converter.adapter(User.class).fromJson(body12.source());
                    body12.close();
                }

                return decoded;
            default:
                // Reached for caseIndex 13 and for any value outside 0 to 12, so every instance
                // has a decoding path.
                ResultKt.throwOnFailure(result);
                ResponseBody body13 = this.first.body();
                if (body13.contentLength() != 0L) {
                    // ServerResponse is referenced without an import, so it resolves within the
                    // same package as this class.
                    decoded = this.second.converter.adapter(ServerResponse.class).fromJson(body13.source());
                    body13.close();
                }

                return decoded;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // This cast runs before the switch, so a completion that is not a Continuation throws
        // ClassCastException whatever caseIndex holds.
        Continuation continuationArg = (Continuation)completion;
        CoroutineScope scope;
        // All branches run the same steps. The switch only repeats them per case, and the case is
        // carried into the new instance through create.
        switch(this.caseIndex) {
            case 0:
                // receiver must be a CoroutineScope and completion a Continuation, otherwise a
                // ClassCastException is thrown. scope is passed to create, which does not use it.
                scope = (CoroutineScope)receiver;
                // Running on a fresh instance from create leaves this instance unchanged, so it
                // can be invoked again. Unit.INSTANCE is not a failure value, so decode's
                // throwOnFailure check passes and decoding starts at once.
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 1:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 2:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 3:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 4:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 5:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 6:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 7:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 8:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 9:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 10:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 11:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            case 12:
                scope = (CoroutineScope)receiver;
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
            default:
                scope = (CoroutineScope)receiver;
                // Values outside 0 to 12 land here. create turns them into 13, which decode then
                // treats as ServerResponse.
                return ((ApiFetchCoroutine)this.create(scope, continuationArg)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
