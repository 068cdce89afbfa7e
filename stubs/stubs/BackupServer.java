package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the backup server the app talks to (the real one can't be had here): one HTTP server
 * on localhost, on a free port, serving the token endpoint, the API, core and discovery calls of
 * its endpoint groups. It keeps in memory what it is sent (ServerState and each group's own state)
 * and answers from that. Started by the tests and the README's start command, or alone by main.
 */
public final class BackupServer {
    /** Its own address, handed out as token endpoint, API, core and discovery addresses. */
    public final String address;
    public final ServerState state;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<Class<?>, Object> groups = new ConcurrentHashMap<>();

    private BackupServer(String userName, String password) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        address = "http://localhost:" + server.getAddress().getPort();
        state = new ServerState(address, userName, password);
        // the endpoint groups, one line each
        add(new TokenEndpoint(this));
        add(new DeviceEndpoints(this));
        add(new ServiceEndpoints(this));
        add(new CrateEndpoints(this));
        add(new CommandEndpoints(this));
        add(new AnalyticsEndpoints(this));
        add(new UserEndpoints(this));
        add(new DatasetEndpoints(this));
        add(new ScheduleEndpoints(this));
        server.setExecutor(executor);
        server.start();
    }

    /** A server for the user with this name and (own, not derived) password, with one device to bootstrap. */
    public static BackupServer start(String userName, String password) throws IOException {
        return new BackupServer(userName, password);
    }

    /** Has the endpoint answer the calls to paths starting with the given one. */
    public void route(String path, Endpoint endpoint) {
        server.createContext(path, exchange -> new Call(exchange, state).answer(endpoint));
    }

    /** The endpoint group of the given type, so that one group may read another's state. */
    public <T> T group(Class<T> type) {
        return type.cast(groups.get(type));
    }

    private void add(Object group) {
        groups.put(group.getClass(), group);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** What a new user of the app needs: the server's address, the user and the bootstrap code. */
    public String describe() {
        return "Backup server stand-in at " + address + ": user \"" + state.user.name + "\", password \""
                + state.user.password + "\", bootstrap code \"" + state.bootstrapCode() + "\"";
    }

    /** Runs the server alone until stopped: arguments user name and password (default: "user" and a random one). */
    public static void main(String[] args) throws IOException {
        BackupServer server = start(args.length > 0 ? args[0] : "user", args.length > 1 ? args[1] : randomText(6));
        System.out.println(server.describe());
    }

    /** Random text of the given number of bytes, as unpadded URL-safe Base64. */
    public static String randomText(int bytes) {
        byte[] value = new byte[bytes];
        new SecureRandom().nextBytes(value);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }
}
