package unnamed;

/**
 * The app's services as its screens reach them: analytics records the events of the user's
 * actions (e.g. "get_rules", "reset_rules", "resume_operation").
 */
public final class Navigator {
    public final AnalyticsRecorder analytics;
    /** The client of the server API, once the device is configured. */
    public ServerApiClient clientKey;
    /** The trackers of the backup and recovery states (the operations list). */
    public ScopeState scopeState;
    /** Starts operations and keeps the running ones by id. */
    public AuthState executor;

    public Navigator(AnalyticsRecorder analytics) {
        this.analytics = analytics;
    }
}
