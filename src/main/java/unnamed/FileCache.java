package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Cache of values kept one file each under a directory (the file name is the key as the codec
 * writes it). fetch is a suspending function written in its compiled form: SuspendRestartable is
 * its continuation and FileOperationContinuation its file steps, run on the IO dispatcher. The
 * counts in DiskCacheFactory.cacheHolder are kept up to date. As a TimedCacheApi it is the API
 * client's cache of dataset definitions or entries by id (ClientSlot); it keeps its files until
 * they are removed, with no expiry.
 */
public final class FileCache implements TimedCacheApi {
    public final Path directory;
    public final IdCodec codec;

    public FileCache(Path directory, IdCodec codec) {
        this.directory = directory;
        this.codec = codec;
    }

    /** The file of the key. */
    public static Path resolve(FileCache cache, Object key) {
        return cache.directory.resolve(cache.codec.encodeToString(key));
    }

    /**
     * The cached value of the key. Without a cached file (or with one the codec can't read) the
     * value comes from load (a suspending function of the key, may be null); a non-null loaded value
     * is written to the key's file. Null when there is neither.
     */
    public final Object fetch(Object key, Object load, Continuation continuation) {
        SuspendRestartable state;
        if (continuation instanceof SuspendRestartable && (((SuspendRestartable) continuation).bitField & 0x80000000) != 0) {
            state = (SuspendRestartable) continuation;
            state.bitField -= 0x80000000;
        } else {
            state = new SuspendRestartable(this, continuation);
        }
        Object result = state.input;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.bitField) {
            case 0: {
                ResultKt.throwOnFailure(result);
                state.first = key;
                state.second = load;
                if (Files.exists(resolve(this, key))) {
                    state.bitField = 1;
                    result = BuildersKt.withContext(Dispatchers.getIO(), new FileOperationContinuation(this, key, null, 0), state);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    result = null;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                key = state.first;
                load = state.second;
                break;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                return stored(state.first, result);
            }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }

        if (result != null) {
            Try decoded = codec.createFromBytes((byte[]) ((Pair) result).getFirst());
            if (decoded instanceof Success) {
                DiskCacheFactory.cacheHolder.updateAndGet(stats -> ((CacheStats) stats).withHit());
                return ((Success) decoded).value;
            }
        }
        DiskCacheFactory.cacheHolder.updateAndGet(stats -> ((CacheStats) stats).withMiss());
        if (load == null) {
            return null;
        }
        state.bitField = 2;
        result = ((Function2) load).invoke(key, state);
        if (result == suspended) {
            return suspended;
        }
        return stored(key, result);
    }

    @Override
    public Object load(Object key, Function2 loader, Continuation continuation) {
        return fetch(key, loader, continuation);
    }

    @Override
    public Object get(Object key, Continuation continuation) {
        return fetch(key, null, continuation);
    }

    @Override
    public Object put(Object key, Object value, Continuation continuation) {
        stored(key, value);
        return Unit.INSTANCE;
    }

    @Override
    public Object putAll(LinkedHashMap map, Continuation continuation) {
        map.forEach(this::stored);
        return Unit.INSTANCE;
    }

    /** Not used: the app reads and drops a file cache's values by key only. */
    @Override
    public Object clear(Continuation continuation) {
        throw new UnsupportedOperationException("clear");
    }

    /** Not used: the app reads and drops a file cache's values by key only. */
    @Override
    public Object snapshot(Continuation continuation) {
        throw new UnsupportedOperationException("snapshot");
    }

    /**
     * Removes the key's file; true when there was one. A suspending function: it runs on the IO
     * dispatcher.
     */
    @Override
    public final Object remove(Object key, Continuation continuation) {
        if (Files.exists(resolve(this, key))) {
            DiskCacheFactory.cacheHolder.updateAndGet(stats -> ((CacheStats) stats).withEviction());
        }
        return BuildersKt.withContext(Dispatchers.getIO(), new FileOperationContinuation(this, key, null, 1), continuation);
    }

    private Object stored(Object key, Object value) {
        if (value != null) {
            DiskCacheFactory.cacheHolder.updateAndGet(stats -> ((CacheStats) stats).withLoad());
            try {
                Files.createDirectories(directory);
                Files.write(resolve(this, key), codec.toBytes(value));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return value;
    }
}
