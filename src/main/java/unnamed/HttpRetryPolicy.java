package unnamed;

/**
 * Delays of HttpRetry.executeWithRetry, in milliseconds: the starting delay (grown by 10% before
 * each retry) and the longest wait between two attempts.
 */
public final class HttpRetryPolicy {
    public final long initialDelay;
    public final long maxDelay;

    public HttpRetryPolicy(long initialDelay, long maxDelay) {
        this.initialDelay = initialDelay;
        this.maxDelay = maxDelay;
    }
}
