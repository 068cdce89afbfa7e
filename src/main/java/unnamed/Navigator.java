package unnamed;

import java.util.List;
import java.util.function.Supplier;

/**
 * The app's services as its screens reach them, made once by the application (ClientApplication
 * .navigator(), the dependency its component hands the injected fragments): analytics records the
 * events of the user's actions (e.g. "get_rules", "reset_rules", "resume_operation"), scopeState
 * holds the trackers, and clients the clients of the server's services: those of the stored
 * configuration, then those service discovery gives once the user logged in (DiscoveryStarter,
 * SchedulerCallback). As a supplier it gives the current API client. It is also the operations
 * list's repository (its trackers and the executor's running operations).
 */
public final class Navigator implements Dependency, Repository, Supplier<ServerApiClient> {
    public final AnalyticsRecorder analytics;
    /** The trackers of the backup and recovery states (the operations list) and of the servers. */
    public final ScopeState scopeState;
    /** The clients of the API, discovery and core services in use now. */
    public final DiscoveredClients clients = new DiscoveredClients();
    /** The client of the server API in use now; null while the device is not configured. */
    public volatile ServerApiClient clientKey;
    /** Starts operations and keeps the running ones by id. */
    public AuthState executor;
    /** What starts with the first clients of a session: the server monitor and the commands check. */
    public final SessionServices session;

    public Navigator(AnalyticsRecorder analytics, ScopeState scopeState, SessionServices session) {
        this.analytics = analytics;
        this.scopeState = scopeState;
        this.session = session;
    }

    /** Takes the clients to use: those of the stored configuration when the client is made. */
    public void use(List latest) {
        clients.clients.set(latest);
        clientKey = clients.latest(ServerApiClient.class);
    }

    /** Takes the clients service discovery gives (after its first request, and after each switch). */
    public void switchTo(List latest) {
        use(latest);
        session.start(this);
    }

    @Override
    public ServerApiClient get() {
        return clientKey;
    }
}
