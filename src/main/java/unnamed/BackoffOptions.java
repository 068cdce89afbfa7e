package unnamed;

/**
 * Backoff part of a RetryPolicyBuilder: whether the delay grows exponentially, and its base delay.
 */
public final class BackoffOptions {
    public boolean exponential;
    public int baseDelaySeconds;
}
