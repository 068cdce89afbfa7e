/*
 * Checks the token client against a local mock HTTP server that replays three queued replies in
 * order: a password grant answered with both tokens, a refresh grant answered without a refresh
 * token, and a client-credentials grant answered 401. Each call runs through the run helper, and
 * after each one the test takes the recorded request in send order to check the form body the
 * client built.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Credentials;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import stasis.client_android.lib.api.clients.exceptions.AccessDeniedFailure;
import stasis.client_android.lib.security.AccessTokenResponse;

/** The token client posts each grant as a form with Basic client credentials and maps the replies. */
public class OAuthTokenClientTest {
    /**
     * Bridges Java to the client's suspend functions: runBlocking calls the lambda with the
     * coroutine scope and a Continuation, and the lambda passes that continuation on as the
     * suspend method's hidden last argument.
     */
    private static Object run(Function2 block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void postsGrantFormsAndMapsReplies() throws Exception {
        MockWebServer server = new MockWebServer();
        // Replies are served one per request in enqueue order, so these three must line up with
        // the three calls below.
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":90,\"scope\":\"urn:api\"}"));
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"a2\",\"expires_in\":60,\"scope\":\"urn:api\"}"));
        server.enqueue(new MockResponse().setResponseCode(401));
        server.start();
        OAuthTokenClient client = new OAuthTokenClient(server.url("/oauth/token").toString(), "client-id", "client-secret");

        Object password = run((s, c) -> client.requestToken("urn:api", new PasswordGrant("user", "p@ss"), (Continuation) c));
        assertEquals(new Success<>(new AccessTokenResponse("a1", "r1", 90L, "urn:api")), password);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST /oauth/token HTTP/1.1", request.getRequestLine());
        assertEquals(Credentials.basic("client-id", "client-secret"), request.getHeader("Authorization"));
        // The scope comes first and values are URL-encoded, the colon as %3A and the @ as %40; the
        // client id and secret appear only in the Basic header, never in the form.
        assertEquals("scope=urn%3Aapi&grant_type=password&username=user&password=p%40ss", request.getBody().readUtf8());

        // A null scope leaves the scope field out of the form entirely.
        Object refresh = run((s, c) -> client.requestToken(null, new RefreshGrant("r1"), (Continuation) c));
        // A reply without refresh_token maps to a null refresh token, not to a failure.
        assertEquals(new Success<>(new AccessTokenResponse("a2", null, 60L, "urn:api")), refresh);
        assertEquals("grant_type=refresh_token&refresh_token=r1", server.takeRequest().getBody().readUtf8());

        Object denied = run((s, c) -> client.requestToken(null, ClientCredentialsGrant.INSTANCE, (Continuation) c));
        // The 401 reply comes back as a Failure value wrapping AccessDeniedFailure, so run returns
        // normally.
        assertTrue(((Failure) denied).error instanceof AccessDeniedFailure);
        assertEquals("grant_type=client_credentials", server.takeRequest().getBody().readUtf8());
        server.shutdown();
    }
}
