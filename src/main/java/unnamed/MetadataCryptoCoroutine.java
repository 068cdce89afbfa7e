/*
 * Runs a coroutine step that encrypts or decrypts a dataset entry's metadata with AES/GCM, using a
 * key pair held in context. Which way it goes depends on kind. With 2, a byte Source is decrypted
 * and decoded into a DatasetMetadata. With any other value, a DatasetMetadata is serialized and
 * encrypted into a ByteString. invoke calls create to build a fresh instance with the same input
 * and context, then calls invokeSuspend on it, which does the work in one pass. Each branch reads
 * its output fully and closes the stream whether the read succeeds or fails.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okio.Buffer;
import okio.ByteString;
import okio.CipherSource;
import okio.RealBufferedSource;
import okio.Source;

/**
 * Encryption of a dataset entry's metadata, run as a suspend lambda chosen by kind: 2 decrypts
 * an encrypted metadata stream (input) into the metadata, 3 encrypts metadata (input) into bytes;
 * context is the metadata's key pair. (The app part of the merged FileDigestCoroutine, kinds kept.)
 */
public final class MetadataCryptoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create and invokeSuspend: 2 decrypts, and every other value encrypts.
     */
    public final int kind;
    /**
     * A Source when kind is 2, a DatasetMetadata otherwise. The cast in each branch relies on this
     * pairing.
     */
    public Object input;
    public final Object context;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Only 2 is kept as it is. Any other kind produces an instance of kind 3, which takes the
        // encrypt branch.
        int i = kind;
        Object obj2 = context;
        switch (i) {
            case 2: {
                Source byteStream = (Source) this.input;
                PairKey pairKey = (PairKey) obj2;
                return new MetadataCryptoCoroutine(byteStream, pairKey, completion, 2);
            }
            default: {
                DatasetMetadata entitySnapshot = (DatasetMetadata) this.input;
                PairKey pairKey = (PairKey) obj2;
                return new MetadataCryptoCoroutine(entitySnapshot, pairKey, completion, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope described = (CoroutineScope) obj;
        // The scope argument is cast, but create does not use it. Each call runs on its own new
        // instance built from this one's input and context.
        return ((MetadataCryptoCoroutine) create(described, (Continuation) completion)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int i = kind;
            switch (i) {
                case 2: {
                    // If the coroutine was resumed with a failed result, that failure is rethrown
                    // before any stream is touched.
                    ResultKt.throwOnFailure(result);
                    Source byteStream = (Source) this.input;
                    PairKey pairKey = (PairKey) context;
                    // The pair's second value is passed first and its first value second, the same
                    // order the encrypt branch uses.
                    CipherSource decryptingSource = AesGcmStreams.createDecryptor(byteStream, pairKey.second, pairKey.first);
                    RealBufferedSource bufferedSource = new RealBufferedSource(decryptingSource);
                    DatasetMetadata snapshot;
                    try {
                        // readByteString drains the whole decrypted stream. The bytes are then
                        // decoded, unwrapped with get, and cast to DatasetMetadata.
                        snapshot = (DatasetMetadata) EntitySnapshotCodec.decodeState(bufferedSource.readByteString()).get();
                    } catch (Throwable e) {
                        // On any failure the source is closed along with the error and the error
                        // is rethrown. On success it is closed at the next step instead.
                        CoroutineUtil.closeFinally(bufferedSource, e);
                        throw e;
                    }
                    bufferedSource.close();
                    return snapshot;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    // The serialized metadata is written into an in-memory Buffer. The encrypting
                    // source reads it from there, so the ciphertext is produced only when it is
                    // read.
                    Buffer buffer = new Buffer();
                    ByteString encoded = EntitySnapshotCodec.serializeContext((DatasetMetadata) this.input);
                    buffer.write(encoded);
                    PairKey pairKey2 = (PairKey) context;
                    CipherSource encryptingSource = AesGcmStreams.createEncryptor(buffer, pairKey2.second, pairKey2.first);
                    RealBufferedSource bufferedSource2 = new RealBufferedSource(encryptingSource);
                    ByteString typeNameArray1;
                    try {
                        // Reads the encrypted output to its end, giving the entire ciphertext as a
                        // single ByteString.
                        typeNameArray1 = bufferedSource2.readByteString();
                    } catch (Throwable e) {
                        CoroutineUtil.closeFinally(bufferedSource2, e);
                        throw e;
                    }
                    bufferedSource2.close();
                    return typeNameArray1;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, passes out as it is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public MetadataCryptoCoroutine(Object input, Object context, Continuation completion, int kind) {
        // The 2 given to the superclass is the lambda's arity, matching Function2.
        super(2, completion);
        this.kind = kind;
        this.input = input;
        this.context = context;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
