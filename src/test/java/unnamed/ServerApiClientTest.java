/*
 * Exercises the API client against a local mock HTTP server whose queued replies are served one
 * per request in order, so each test's enqueue list must line up with its sequence of calls. The
 * first test checks JSON decoding into dataset models, request paths and the bearer header; the
 * second turns a 500 reply and a stopped server into Failure values; the third wraps the client in
 * a TimedCache and counts requests to show which calls are answered from memory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition.Retention;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;

/**
 * The API client sends the device's credentials, decodes replies into the server models and maps
 * failures; with caches, it keeps what it read until it changes it itself, and keeps no failure.
 */
public class ServerApiClientTest {
    /**
     * Fixed ids keep the JSON replies and the hand-built models comparable with equals.
     */
    private static final UUID ID = UUID.fromString("00000000-0000-0000-0000-000000000001");
    private static final UUID DEVICE = UUID.fromString("00000000-0000-0000-0000-000000000002");
    private static final UUID CRATE = UUID.fromString("00000000-0000-0000-0000-000000000003");
    /**
     * Parsed from the same instant text the replies carry, so decoded timestamps compare equal.
     */
    private static final Instant CREATED = Instant.parse("2026-01-01T00:00:00Z");

    private static Object run(Function2 block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static ServerApiClient client(MockWebServer server) {
        // The credentials function ignores its continuation and returns the same header each time,
        // which the test reads back from the recorded request.
        Function1 credentials = continuation -> "Bearer t1";
        return new ServerApiClient(server.url("/api").toString(), credentials);
    }

    @Test
    public void decodesRepliesIntoServerModels() throws Exception {
        MockWebServer server = new MockWebServer();
        // Retention policies are tagged by policy_type: at-most carries a versions count,
        // latest-only none; durations are seconds, so 3600 decodes to Duration.ofHours(1) and 60
        // to Duration.ofMinutes(1).
        server.enqueue(new MockResponse().setBody("[{\"id\":\"" + ID + "\",\"info\":\"photos\",\"device\":\"" + DEVICE
            + "\",\"redundant_copies\":2,\"existing_versions\":{\"policy\":{\"policy_type\":\"at-most\",\"versions\":5},\"duration\":3600},"
            + "\"removed_versions\":{\"policy\":{\"policy_type\":\"latest-only\"},\"duration\":60},"
            + "\"created\":\"2026-01-01T00:00:00Z\",\"updated\":\"2026-01-01T00:00:00Z\"}]"));
        server.enqueue(new MockResponse().setBody("{\"id\":\"" + ID + "\",\"definition\":\"" + ID + "\",\"device\":\"" + DEVICE
            + "\",\"data\":[\"" + CRATE + "\"],\"metadata\":\"" + CRATE + "\",\"created\":\"2026-01-01T00:00:00Z\"}"));
        // Two empty 200 replies, consumed by the two calls under the comment below.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        // Sent in one-byte chunks, so the reply has no Content-Length and the client must read
        // until the stream ends.
        server.enqueue(new MockResponse().setChunkedBody("[]", 1));
        server.start();
        ServerApiClient client = client(server);

        DatasetDefinition definition = new DatasetDefinition(ID, "photos", DEVICE, 2,
            new Retention(new Retention.Policy.AtMost(5), Duration.ofHours(1)),
            new Retention(Retention.Policy.LatestOnly.INSTANCE, Duration.ofMinutes(1)), CREATED, CREATED);
        // Success compares by value, so the whole decoded list must equal the hand-built
        // definition.
        assertEquals(new Success<>(List.of(definition)), run((s, c) -> client.datasetDefinitions((Continuation) c)));
        RecordedRequest request = server.takeRequest();
        assertEquals("GET /api/datasets/definitions HTTP/1.1", request.getRequestLine());
        assertEquals("Bearer t1", request.getHeader("Authorization"));

        DatasetEntry entry = new DatasetEntry(ID, ID, DEVICE, Set.of(CRATE), CRATE, CREATED);
        assertEquals(new Success<>(entry), run((s, c) -> client.latestEntry(ID, CREATED, (Continuation) c)));
        // The until instant is appended as an ISO-8601 query parameter; with null it is left off,
        // as the next path shows.
        assertEquals("/api/datasets/entries/for-definition/" + ID + "/latest?until=2026-01-01T00:00:00Z", server.takeRequest().getPath());

        // No latest entry is an empty reply; a required model missing from the reply is a failure.
        assertEquals(new Success<>(null), run((s, c) -> client.latestEntry(ID, null, (Continuation) c)));
        assertEquals("/api/datasets/entries/for-definition/" + ID + "/latest", server.takeRequest().getPath());
        Failure missing = (Failure) run((s, c) -> client.datasetEntry(ID, (Continuation) c));
        assertEquals("Expected response data but none was found", ((EndpointFailure) missing.error).getMessage());

        // A reply of unknown length (chunked) is decoded too.
        assertEquals(new Success<>(List.of()), run((s, c) -> client.datasetDefinitions((Continuation) c)));
        server.shutdown();
    }

    @Test
    public void turnsErrorRepliesAndUnreachableServersIntoFailures() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start();
        ServerApiClient client = client(server);

        Failure rejected = (Failure) run((s, c) -> client.datasetDefinitions((Continuation) c));
        // The message carries both the status code and its reason phrase.
        assertEquals("Server responded with [500 - Server Error]", ((EndpointFailure) rejected.error).getMessage());

        // With the server stopped, the next call fails at connecting, and the client returns that
        // IOException inside a Failure instead of throwing it.
        server.shutdown();
        Failure unreachable = (Failure) run((s, c) -> client.datasetDefinitions((Continuation) c));
        assertTrue(unreachable.error instanceof IOException);
    }

    @Test
    public void keepsRepliesUntilItChangesThemButNoFailures() throws Exception {
        // Its definition field is DEVICE, the same id later passed to latestEntry, so deleting
        // this entry touches that definition's cached latest entry.
        String entry = "{\"id\":\"" + ID + "\",\"definition\":\"" + DEVICE + "\",\"device\":\"" + DEVICE
            + "\",\"data\":[],\"metadata\":\"" + CRATE + "\",\"created\":\"2026-01-01T00:00:00Z\"}";
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("[]"));
        server.enqueue(new MockResponse().setBody(entry));
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        server.start();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        // Besides address and credentials only the cache is set: a TimedCache over a fresh
        // CacheStore with the companion's default timeout, starting its jobs in the scope above.
        ServerApiClient client = new ServerApiClient(server.url("/api").toString(), continuation -> "Bearer t1", null, null,
            null, null, null, new TimedCache(new CacheStore(), TimedCache.Companion.getTIMEOUT(), scope));

        // The 500 reply is not cached, so the next call goes to the server again and gets the
        // empty list.
        assertTrue(run((s, c) -> client.datasetDefinitions((Continuation) c)) instanceof Failure);
        assertEquals(new Success<>(List.of()), run((s, c) -> client.datasetDefinitions((Continuation) c)));
        // Answered from memory; no reply is taken.
        assertEquals(new Success<>(List.of()), run((s, c) -> client.datasetDefinitions((Continuation) c)));
        DatasetEntry latest = (DatasetEntry) ((Success) run((s, c) -> client.latestEntry(DEVICE, null, (Continuation) c))).value;
        assertEquals(latest, ((Success) run((s, c) -> client.latestEntry(DEVICE, null, (Continuation) c))).value);
        // Three requests so far (500, list, entry): the repeated list and entry reads never
        // reached the server.
        assertEquals(3, server.getRequestCount());

        // Removing the latest entry drops it: the definition's latest entry is read anew.
        run((s, c) -> client.deleteDatasetEntry(ID, (Continuation) c));
        // The delete takes the fourth reply and this re-read the fifth, an empty body decoding to
        // null, so the count reaches 5; a still-cached entry would have left it at 4.
        assertEquals(new Success<>(null), run((s, c) -> client.latestEntry(DEVICE, null, (Continuation) c)));
        assertEquals(5, server.getRequestCount());
        // Cancelling the scope stops any jobs the cache started in it before the server goes away.
        CoroutineScopeKt.cancel(scope, null);
        server.shutdown();
    }
}
