/*
 * Runs as a one-argument callback that receives a Try and starts background discovery only when
 * that Try is a Success. It reads the polling interval from preferences, builds the secret, server
 * and device providers from the stored dependencies, and launches a DiscoveryLoop coroutine in the
 * cacheStore scope. After the launch it removes DiskCacheFactory.INSTANCE from secretHolder's
 * observers. Any other Try leaves everything untouched, and both paths return Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters.ServerApi;

/**
 * All sixteen fields are assigned once in the constructor and are read only by invoke.
 */
public final class DiscoveryStarter implements Function1 {
   public final SharedPreferences preferences;
   public final ServerApiClient apiClient;
   public final ServiceDiscoveryClient discoveryClient;
   public final ServerCoreEndpointClient coreClient;
   public final CoroutineScope cacheStore;
   public final DeviceSecretHolder secretHolder;
   public final ServerApi environment;
   public final UUID node;
   public final UserCredentials stateHolder;
   public final TimedCacheApi cacheA;
   public final TimedCacheApi cacheB;
   public final TimedCacheApi cacheC;
   public final TimedCacheApi cacheD;
   public final UUID user;
   public final UUID device;
   public final Navigator scheduler;

   public DiscoveryStarter(SharedPreferences preferences, ServerApiClient apiClient, ServiceDiscoveryClient discoveryClient, ServerCoreEndpointClient coreClient, CoroutineScope cacheStore, DeviceSecretHolder secretHolder, ServerApi environment, UUID node, UserCredentials stateHolder, TimedCacheApi cacheA, TimedCacheApi cacheB, TimedCacheApi cacheC, TimedCacheApi cacheD, UUID user, UUID device, Navigator scheduler) {
      this.preferences = preferences;
      this.apiClient = apiClient;
      this.discoveryClient = discoveryClient;
      this.coreClient = coreClient;
      this.cacheStore = cacheStore;
      this.secretHolder = secretHolder;
      this.environment = environment;
      this.node = node;
      this.stateHolder = stateHolder;
      this.cacheA = cacheA;
      this.cacheB = cacheB;
      this.cacheC = cacheC;
      this.cacheD = cacheD;
      this.user = user;
      this.device = device;
      this.scheduler = scheduler;
   }

   @Override
   public final Object invoke(Object value) {
      // A non-Try argument fails here with ClassCastException, and a null one fails on the
      // getClass call that follows.
      Try result = (Try) value;
      result.getClass();
      if (result instanceof Success) {
         // The fixed 7-second timeout is passed to DiscoveryLoop ahead of the interval.
         Duration lowPrivilegeTimeout = Duration.ofSeconds(7L);
         lowPrivilegeTimeout.getClass();
         // The interval is stored as a string of seconds under "discovery_interval"; the null
         // default covers a missing key.
         String interval = preferences.getString("discovery_interval", null);
         Number seconds;
         Duration timeout;
         // Falls back to the default interval when the stored one is missing or not a number.
         if (interval == null || (seconds = StringParsing.toLongOrNull(interval)) == null
               || (timeout = Duration.ofSeconds(seconds.longValue())) == null) {
            // For example, a stored "300" gives a 300-second interval, while a missing key or a
            // value such as "abc" ends up here with thirty minutes.
            timeout = Timeouts.THIRTY_MINUTES;
         }

         // Provider order is apiClient, discoveryClient, coreClient.
         List providers = CollectionUtils.toList(new Object[]{apiClient, discoveryClient, coreClient});
         BackupPartSecretFunction secretFunction = new BackupPartSecretFunction(environment, node, secretHolder);
         ServerDiscoveryProvider serverProvider = new ServerDiscoveryProvider(environment, stateHolder, cacheA, cacheB, cacheC, preferences, cacheStore, cacheD, secretHolder);
         DeviceDiscoveryProvider deviceProvider = new DeviceDiscoveryProvider(environment, user, device, node, secretHolder);
         // Groups the secret function with the server and device providers so the loop receives
         // them as one object.
         DiscoveryProviders cache = new DiscoveryProviders(secretFunction, serverProvider, deviceProvider);
         SchedulerCallback callback = new SchedulerCallback(15, scheduler);
         timeout.getClass();
         // The loop is given the fixed timeout, the resolved interval, the three clients, the
         // provider group and the scheduler callback, and is started in the cacheStore scope.
         Coroutines.launch(cacheStore, null, new DiscoveryLoop(lowPrivilegeTimeout, timeout, providers, cache, cacheStore, callback, null, 5), 3);
         // Runs right after the launch call, whatever the loop later does.
         secretHolder.observers.remove(DiskCacheFactory.INSTANCE);
      }

      // Both outcomes return Unit, so the caller gets no signal of whether a loop was started.
      return Unit.INSTANCE;
   }
}
