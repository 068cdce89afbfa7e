package unnamed;

/**
 * A retry policy as built by RetryPolicyBuilder: whether retries are on, exponential or fixed
 * backoff from a base delay in seconds, and whether failures are retried.
 */
public final class RetryPolicy {
    public final boolean enabled;
    public final boolean exponential;
    public final int baseDelaySeconds;
    public final boolean retryOnFailure;

    public RetryPolicy(boolean enabled, boolean exponential, int baseDelaySeconds, boolean retryOnFailure) {
        this.enabled = enabled;
        this.exponential = exponential;
        this.baseDelaySeconds = baseDelaySeconds;
        this.retryOnFailure = retryOnFailure;
    }
}
