/*
 * Reads a server response body as a model inside a coroutine. Kind 6 parses
 * DeviceBootstrapParameters and any other kind a CrateStorageReservation, each through the JSON
 * adapter factory of the EndpointJson in context. invoke makes a fresh instance with create and
 * runs its invokeSuspend. That rethrows a failed resume value, parses the body when its reported
 * length is not zero, and returns the model, or null for an empty body.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stasis.client_android.lib.model.core.CrateStorageReservation;
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters;

/**
 * Reads a server response's body (input) as a model, run as a suspend lambda chosen by kind: 6 the
 * device bootstrap parameters, 7 a crate storage reservation; context is the endpoint's JSON codec.
 * (The app part of the merged FileDigestCoroutine, kinds kept.)
 */
public final class ResponseModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public Object input;
    public final Object context;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Any kind other than 6 is rebuilt as 7, so a new run always keeps one of the two
        // readings.
        switch (kind) {
            case 6: {
                Response bootstrapResponse = (Response) this.input;
                EndpointJson bootstrapCodec = (EndpointJson) context;
                return new ResponseModelCoroutine(bootstrapResponse, bootstrapCodec, completion, 6);
            }
            default: {
                Response response = (Response) this.input;
                EndpointJson reservationCodec = (EndpointJson) context;
                return new ResponseModelCoroutine(response, reservationCodec, completion, 7);
            }
        }
    }

    /**
     * Each call builds a new instance for the given continuation and starts it with Unit as the
     * first resume value; this instance only serves as the template holding input and context.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) receiver;
        return ((ResponseModelCoroutine) create(scope, (Continuation) completion)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object value = null;
            switch (kind) {
                case 6: {
                    // A resume value that holds a failure is rethrown here, before the response
                    // body is touched.
                    ResultKt.throwOnFailure(result);
                    ResponseBody source = ((Response) this.input).body();
                    // A body that reports a positive or unknown (-1: chunked or decompressed) byte
                    // count is parsed. An empty one yields null.
                    if (source.contentLength() != 0L) {
                        EndpointJson codec = (EndpointJson) context;
                        // Parses the body's stream through the codec factory's adapter for
                        // DeviceBootstrapParameters.
                        value = codec.factory.adapter(DeviceBootstrapParameters.class).fromJson(source.source());
                        source.close();
                    }
                    return value;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    ResponseBody body = ((Response) this.input).body();
                    // The finally closes the body on every path: after parsing, when parsing
                    // throws, and when an empty body is skipped, in which case the result is null.
                    try {
                        if (body.contentLength() != 0L) {
                            EndpointJson reservationCodec = (EndpointJson) context;
                            value = reservationCodec.factory.adapter(CrateStorageReservation.class).fromJson(body.source());
                        }
                    } finally {
                        body.close();
                    }
                    return value;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unchanged. The outer throw only lets
            // the method end without a return, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Arity 2 matches the Function2 form of invoke, which takes a receiver scope and a
     * continuation.
     */
    public ResponseModelCoroutine(Object input, Object context, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.input = input;
        this.context = context;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
