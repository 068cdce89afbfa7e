package unnamed;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Decrypts a dataset entry's metadata crate with its key. (Moved out of the merged InternalUtils.)
 */
public final class MetadataDecryption {
    private MetadataDecryption() {
    }

    /**
     * With no key, the missing crate id is reported through Logger.fail, and null is returned if
     * that call returns. Otherwise decryption runs on the default dispatcher: the crate's content
     * (key) is decrypted with AES/GCM, the pair's second part as key and its first as IV, and the
     * decrypted bytes (a ByteString) are returned.
     */
    public static Object decryptMetadata(UUID id, PairKey pairKey, Source key, Continuation coroutineContexts) {
        if (key == null) {
            Logger.fail(StringBuilderUtil.concat("Cannot decrypt metadata crate [", id, "]; no data provided"));
            return null;
        }
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return BuildersKt.withContext(
            defaultDispatcher,
            (scope, continuation) -> {
                try (BufferedSource decrypted = Okio.buffer(AesGcmStreams.createDecryptor(key, pairKey.second, pairKey.first))) {
                    return decrypted.readByteString();
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            },
            coroutineContexts
        );
    }
}
