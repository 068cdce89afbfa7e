/*
 * Holds the device-secret state and two OAuth token managers built from one configuration. The
 * constructor derives an exponential retry policy from the configured timeout. It creates both
 * managers with the same client and timeouts; they differ only in the index given to their
 * TokenFetcher. secretReference starts as a Failure carrying MissingDeviceSecret, and reset
 * returns it to that starting state.
 */
package unnamed;

import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineScope;

import stasis.client_android.lib.security.exceptions.MissingDeviceSecret;

public final class DeviceSecretHolder {
  public final DeviceSecretConfig config;
  public final OAuthTokenClient context;
  public final UserCredentials deviceSecretStore;
  public final CoroutineScope retryPolicy;
  public final RetryPolicy backoffPolicy;
  /** Callbacks told of the outcome once the credentials are there, by owner; an owner removes its own. */
  public final ConcurrentHashMap observers = new ConcurrentHashMap<>();
  public final ConcurrentHashMap pendingLocks = new ConcurrentHashMap<>();
  /**
   * Holds a result object; both construction and reset put a MissingDeviceSecret failure here.
   */
  public final AtomicReference secretReference = new AtomicReference<>(new Failure(new MissingDeviceSecret()));

  public final OAuthTokenManager primaryTokenManager;
  public final OAuthTokenManager secondaryTokenManager;

  public DeviceSecretHolder(
      DeviceSecretConfig deviceSecretConfig,
      OAuthTokenClient context,
      UserCredentials deviceSecretStore,
      CoroutineScope retryPolicy
  ) {
    this.config = deviceSecretConfig;
    this.context = context;
    this.deviceSecretStore = deviceSecretStore;
    this.retryPolicy = retryPolicy;

    RetryPolicyBuilder builder = new RetryPolicyBuilder();
    builder.enabled = true;
    BackoffOptions backoff = builder.backoff;
    backoff.exponential = true;
    Duration configTimeout = deviceSecretConfig.timeout;
    // getSeconds drops any fraction, so a 1.5 second timeout gives a base delay of 1 and anything
    // under a second gives 0.
    backoff.baseDelaySeconds = (int) configTimeout.getSeconds();
    builder.retryOnFailure = true;
    backoffPolicy = builder.build();

    Duration defaultTimeout = OAuthTokenManager.DEFAULT_TIMEOUT;
    this.primaryTokenManager = new OAuthTokenManager(
        context,
        new TokenFetcher(this, 0),
        configTimeout,
        defaultTimeout
    );
    this.secondaryTokenManager = new OAuthTokenManager(
        context,
        new TokenFetcher(this, 1),
        configTimeout,
        defaultTimeout
    );
  }

  public final void reset() {
      // Logs out both managers, puts back the initial failure, and nulls the AtomicReference that
      // the store exposes as fifth. The cast at that last step throws ClassCastException if that
      // field holds another type.
      this.primaryTokenManager.logout();
      this.secondaryTokenManager.logout();
      Failure errorResult = new Failure(new MissingDeviceSecret());
      this.secretReference.set(errorResult);
      AtomicReference secretHolder = (AtomicReference) this.deviceSecretStore.fifth;
      secretHolder.set(null);
  }
}
