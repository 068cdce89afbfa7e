/*
 * Checks TimedCache's per-key jobs with a 20 ms interval in a scope on the default dispatcher. A
 * first load returns the loader's value and starts a job for the key; the test polls getJobs until
 * that job is gone, then checks the value was dropped too, and separately that remove ends a job
 * and the entry at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

/** The timed cache keeps a loaded key current until its loader gives nothing; remove cancels that. */
public class TimedCacheTest {
    private static Object run(Function2 block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void refreshesLoadedKeysUntilTheLoaderGivesNothing() throws Exception {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        TimedCache cache = new TimedCache(new CacheStore(), Duration.ofMillis(20), scope);
        AtomicInteger calls = new AtomicInteger();
        // Counts every call: calls 1 and 2 give values, call 3 gives null; load makes call 1, the
        // job's refreshes make 2 and 3, and the null ends both job and key.
        Function2 loader = (key, continuation) -> calls.incrementAndGet() < 3 ? "value " + calls.get() : null;

        assertEquals("value 1", run((s, c) -> cache.load("k", loader, (Continuation) c)));
        assertTrue(cache.getJobs().containsKey("k"));
        // Polls for up to one second in 10 ms steps for the job to end.
        for (int i = 0; i < 100 && cache.getJobs().containsKey("k"); i++) {
            Thread.sleep(10);
        }
        assertFalse(cache.getJobs().containsKey("k"));
        assertNull(run((s, c) -> cache.get("k", (Continuation) c)));
        assertEquals(3, calls.get());

        Function2 constant = (key, continuation) -> "kept";
        assertEquals("kept", run((s, c) -> cache.load("j", constant, (Continuation) c)));
        // The constant loader never gives null, so only remove can end this job.
        run((s, c) -> cache.remove("j", (Continuation) c));
        assertFalse(cache.getJobs().containsKey("j"));
        assertNull(run((s, c) -> cache.get("j", (Continuation) c)));
        CoroutineScopeKt.cancel(scope, null);
    }
}
