/*
 * Exercises FileCache over a temporary directory with a UTF-8 string codec, calling its suspending
 * fetch and remove through runBlocking. A loader counts its calls, so a first fetch must load and
 * write a file named by the key, and a second fetch must read that file without loading. The
 * CacheStats held by DiskCacheFactory are read before and after, and only their differences are
 * checked, since other use of the cache could have moved them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** The app's file cache: misses load and store, hits read the stored file, remove deletes it. */
public class FileCacheTest {
    /**
     * Values are stored as their UTF-8 text; reading always succeeds and gives back a String.
     */
    private static final IdCodec<Object> CODEC = new IdCodec<Object>() {
        @Override
        public Try createFromBytes(byte[] bytes) {
            return new Success(new String(bytes, StandardCharsets.UTF_8));
        }

        @Override
        public byte[] toBytes(Object value) {
            return value.toString().getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String encodeToString(Object value) {
            return value.toString();
        }

        @Override
        public UUID parseUuid(String value) {
            return UUID.fromString(value);
        }
    };

    /**
     * Runs a suspending call to its end on the calling thread; each lambda passes its continuation
     * on to the cache method.
     */
    private static Object run(Function2 block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void loadsStoresAndReadsBack() throws Exception {
        Path directory = Files.createTempDirectory("file-cache");
        FileCache cache = new FileCache(directory, CODEC);
        AtomicInteger loads = new AtomicInteger();
        // Called as a suspend function with the key; it never suspends and returns a plain string.
        Function2 loader = (key, continuation) -> {
            loads.incrementAndGet();
            return "value of " + key;
        };
        CacheStats before = (CacheStats) DiskCacheFactory.cacheHolder.get();

        // A miss: the loader runs once and its result is written to a file named a.
        assertEquals("value of a", run((scope, continuation) -> cache.fetch("a", loader, (Continuation) continuation)));
        assertEquals("value of a", new String(Files.readAllBytes(directory.resolve("a")), StandardCharsets.UTF_8));
        // A hit: served from the file, so the load count stays 1.
        assertEquals("value of a", run((scope, continuation) -> cache.fetch("a", loader, (Continuation) continuation)));
        assertEquals(1, loads.get());
        // With no loader, a missing key gives null and still counts as a miss.
        assertNull(run((scope, continuation) -> cache.fetch("b", null, (Continuation) continuation)));

        CacheStats after = (CacheStats) DiskCacheFactory.cacheHolder.get();
        // From the three fetches: one hit (the second a), two misses (the first a and b) and one
        // load.
        assertEquals(1, after.hits - before.hits);
        assertEquals(2, after.misses - before.misses);
        assertEquals(1, after.loads - before.loads);

        // remove reports true for a stored key, deletes its file and counts one eviction.
        assertTrue((Boolean) run((scope, continuation) -> cache.remove("a", (Continuation) continuation)));
        assertFalse(Files.exists(directory.resolve("a")));
        assertEquals(1, ((CacheStats) DiskCacheFactory.cacheHolder.get()).evictions - before.evictions);
    }
}
