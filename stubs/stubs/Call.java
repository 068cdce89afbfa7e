package stubs;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

/**
 * Stand-in backup server: one call to it, with what its endpoints read (method, path, body as
 * bytes, form or JSON, the bearer token's grant) and how they answer. Every reply carries its
 * Content-Length; a refused token answers 401, an unknown call 404 or 405.
 */
public final class Call {
    /** Thrown to answer 401: no valid token or credentials. */
    public static final class Refused extends RuntimeException {
    }

    private static final Moshi JSON = new Moshi.Builder().build();
    public final HttpExchange exchange;
    public final ServerState state;
    private byte[] body;

    Call(HttpExchange exchange, ServerState state) {
        this.exchange = exchange;
        this.state = state;
    }

    void answer(Endpoint endpoint) throws IOException {
        try {
            endpoint.handle(this);
        } catch (Refused e) {
            empty(401);
        } catch (Exception e) {
            reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    /** The query parameter's value, or null. */
    public String query(String name) {
        return decode(exchange.getRequestURI().getRawQuery()).get(name);
    }

    public byte[] body() throws IOException {
        if (body == null) {
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }
        return body;
    }

    /** The body as a URL-encoded form. */
    public Map<String, String> form() throws IOException {
        return decode(new String(body(), StandardCharsets.UTF_8));
    }

    /** The body as JSON: maps, lists, strings, numbers (as Double) and booleans. */
    public Object json() throws IOException {
        return JsonReader.of(new Buffer().write(body())).readJsonValue();
    }

    /** The header's value, or null. */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The grant of the call's bearer token, which must be one the server issued for the scope; else Refused. */
    public ServerState.Grant grant(String scope) {
        String authorization = header("Authorization");
        ServerState.Grant grant = authorization != null && authorization.startsWith("Bearer ")
                ? state.grant(authorization.substring("Bearer ".length())) : null;
        if (grant == null || !grant.scope.equals(scope)) throw new Refused();
        return grant;
    }

    public void reply(int code, String contentType, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, content.length == 0 ? -1 : content.length);
        exchange.getResponseBody().write(content);
    }

    /** Answers with the value as JSON (maps, lists, strings, numbers, booleans). */
    public void json(int code, Object value) throws IOException {
        reply(code, "application/json", JSON.adapter(Object.class).toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with no body. */
    public void empty(int code) throws IOException {
        reply(code, "text/plain", new byte[0]);
    }

    /** Answers 404 for an unknown path, 405 for an unknown method on a known one. */
    public void unknown(boolean knownPath) throws IOException {
        empty(knownPath ? 405 : 404);
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int at = pair.indexOf('=');
            String name = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
