/*
 * Tests discovery at two levels against a local mock HTTP server. The client test posts the
 * device's attributes and decodes four answers: keep-existing as a null success, switch-to with an
 * HTTP core address or with a host-and-port gRPC core address as Endpoints, and an unknown result
 * as a Failure. The loop test launches DiscoveryLoop as a coroutine in its own scope, collects
 * each client list it passes to the callback, polls until two arrive, then cancels the scope
 * before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure;
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters.ServerApi;

/** Discovery reads the server's keep/switch answers, and its loop replaces the clients only on a usable switch. */
public class ServiceDiscoveryTest {
    private static final UUID USER = UUID.fromString("00000000-0000-0000-0000-000000000001");
    private static final UUID DEVICE = UUID.fromString("00000000-0000-0000-0000-000000000002");
    private static final UUID NODE = UUID.fromString("00000000-0000-0000-0000-000000000003");
    /**
     * The keep-existing answer carries no endpoints.
     */
    private static final String KEEP = "{\"result\":\"keep-existing\"}";

    private static Object run(Function2 block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * The core text is spliced in as raw JSON, so callers pass either a uri object or a
     * host-and-port object.
     */
    private static String switchTo(String core, String discovery) {
        return "{\"result\":\"switch-to\",\"endpoints\":{\"api\":{\"uri\":\"http://localhost:1/api\"},"
            + "\"core\":{\"address\":" + core + "},\"discovery\":{\"uri\":\"" + discovery + "\"}}}";
    }

    private static ServiceDiscoveryClient client(MockWebServer server) {
        Function1 credentials = continuation -> "Bearer t1";
        // The three fixed ids are what the client sends as attributes in the request body.
        return new ServiceDiscoveryClient(server.url("/d").toString(), credentials, new ClientDiscoveryAttributes(USER, DEVICE, NODE));
    }

    @Test
    public void clientReadsKeepAndSwitchAnswers() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(KEEP));
        server.enqueue(new MockResponse().setBody(switchTo("{\"uri\":\"http://localhost:1/core\"}", "http://localhost:1/d")));
        server.enqueue(new MockResponse().setBody(switchTo("{\"host\":\"core\",\"port\":9090}", "http://localhost:1/d")));
        server.enqueue(new MockResponse().setBody("{\"result\":\"other\"}"));
        server.start();
        ServiceDiscoveryClient client = client(server);

        // true marks the initial request; keep-existing decodes to a null success rather than
        // endpoints.
        assertEquals(new Success<>(null), run((s, c) -> client.latest(true, (Continuation) c)));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /d/discovery/provide HTTP/1.1", request.getRequestLine());
        // Snake-case keys: is_initial_request, then an attributes object holding user, device and
        // node.
        assertEquals("{\"is_initial_request\":true,\"attributes\":{\"user\":\"" + USER + "\",\"device\":\"" + DEVICE
            + "\",\"node\":\"" + NODE + "\"}}", request.getBody().readUtf8());

        ApiResource api = new ApiResource("http://localhost:1/api");
        DiscoveryResource discovery = new DiscoveryResource("http://localhost:1/d");
        assertEquals(new Success<>(new Endpoints(api, new Core(new HttpCoreAddress("http://localhost:1/core")), discovery)),
            run((s, c) -> client.latest(false, (Continuation) c)));
        assertEquals(new Success<>(new Endpoints(api, new Core(new GrpcCoreAddress("core", 9090)), discovery)),
            run((s, c) -> client.latest(false, (Continuation) c)));
        // The unknown result value is quoted in the failure message.
        Failure unexpected = (Failure) run((s, c) -> client.latest(false, (Continuation) c));
        assertEquals("Unexpected discovery result found: [other]", ((EndpointFailure) unexpected.error).getMessage());
        server.shutdown();
    }

    @Test
    public void loopKeepsItsClientsUntilAnAnswerItCanUse() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(KEEP));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(switchTo("{\"host\":\"core\",\"port\":9090}", "http://localhost:1/d")));
        server.enqueue(new MockResponse().setBody(switchTo("{\"uri\":\"http://localhost:1/core\"}", "http://localhost:1/d")));
        server.start();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        DeviceSecretHolder secrets = new DeviceSecretHolder(new DeviceSecretConfig(Duration.ofSeconds(1)),
            new OAuthTokenClient("http://localhost:1/token", "id", "secret"), null, scope);
        DiscoveryProviders providers = new DiscoveryProviders(
            new BackupPartSecretFunction(new ServerApi("http://localhost:1/api", "user", "salt", "device"), NODE, secrets),
            new ServerDiscoveryProvider(null, null, null, null, null, null, scope, null, secrets),
            new DeviceDiscoveryProvider(null, USER, DEVICE, NODE, secrets));
        // The initial list holds only a discovery client aimed at the mock server, so discovery
        // requests reach it until the loop switches to clients built from an answer.
        List<Object> initial = List.of(client(server));
        List<List<Object>> seen = Collections.synchronizedList(new ArrayList<>());
        // Called on the loop's coroutine thread while the test thread reads, hence the
        // synchronized list.
        Function1 callback = clients -> {
            seen.add((List<Object>) clients);
            return Unit.INSTANCE;
        };
        DiscoveryLoop loop = new DiscoveryLoop(Duration.ofSeconds(5), Duration.ofMillis(10), initial, providers, scope, callback, null, 5);
        // The loop object itself is the coroutine body, launched in the test's scope on the
        // default dispatcher so it runs while the test thread polls.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) loop);
        // Waits up to 500 × 10 ms, about five seconds, for the second callback; the scope is
        // cancelled right after so no later answer can add a third list.
        for (int i = 0; i < 500 && seen.size() < 2; i++) {
            Thread.sleep(10);
        }
        CoroutineScopeKt.cancel(scope, null);

        // The first answer keeps the clients; a failed answer and a switch to a gRPC core (no client) keep them too.
        assertEquals(2, seen.size());
        // The first callback hands back the initial list unchanged, after keep-existing.
        assertEquals(initial, seen.get(0));
        List<Object> switched = seen.get(1);
        // The HTTP-core switch yields three clients in this order: API, discovery and core
        // endpoint.
        assertEquals(3, switched.size());
        assertTrue(switched.get(0) instanceof ServerApiClient);
        assertTrue(switched.get(1) instanceof ServiceDiscoveryClient);
        assertTrue(switched.get(2) instanceof ServerCoreEndpointClient);
        // Recorded requests come back in send order, and only the first is marked initial.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"is_initial_request\":true"));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"is_initial_request\":false"));
        // All four queued replies were used, the last being the HTTP-core switch that produced the
        // second list.
        assertEquals(4, server.getRequestCount());
        server.shutdown();
    }
}
