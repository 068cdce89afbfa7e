package unnamed;

import java.util.UUID;

/**
 * Decrypts a dataset entry's metadata crate with its key. (Moved out of the merged InternalUtils.)
 */
public final class MetadataDecryption {
    private MetadataDecryption() {
    }

    /**
     * With no key, the missing crate id is reported through Logger.fail, and null is returned if
     * that call returns. Otherwise decryption runs under DispatcherHolder.context.
     */
    public static Object decryptMetadata(UUID id, PairKey pairKey, CipherKey key, CoroutineContextHolder coroutineContexts) {
        if (key == null) {
            Logger.fail(StringBuilderUtil.concat("Cannot decrypt metadata crate [", id, "]; no data provided"));
            return null;
        }
        BackgroundDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        return CoroutineHelpers.withContext(
            DispatcherHolder.context,
            new CoroutineBlock(key, pairKey, null, 2),
            coroutineContexts
        );
    }
}
