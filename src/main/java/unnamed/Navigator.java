package unnamed;

/**
 * The app's services as its screens reach them: analytics records the events of the user's
 * actions (e.g. "get_rules", "reset_rules", "resume_operation").
 */
public final class Navigator {
    public final AnalyticsRecorder analytics;

    public Navigator(AnalyticsRecorder analytics) {
        this.analytics = analytics;
    }
}
