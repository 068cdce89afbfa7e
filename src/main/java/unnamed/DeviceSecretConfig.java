package unnamed;

import java.time.Duration;

/**
 * Settings of a DeviceSecretHolder: the timeout that is both the base backoff delay and the token
 * managers' refresh threshold.
 */
public final class DeviceSecretConfig {
    public final Duration timeout;

    public DeviceSecretConfig(Duration timeout) {
        this.timeout = timeout;
    }
}
