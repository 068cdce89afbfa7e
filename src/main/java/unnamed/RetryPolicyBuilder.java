package unnamed;

/**
 * Collects the settings of a RetryPolicy (set field by field, then build()).
 */
public final class RetryPolicyBuilder {
    public boolean enabled;
    public final BackoffOptions backoff = new BackoffOptions();
    public boolean retryOnFailure;

    public RetryPolicy build() {
        return new RetryPolicy(enabled, backoff.exponential, backoff.baseDelaySeconds, retryOnFailure);
    }
}
