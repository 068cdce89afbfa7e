package unnamed;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters.ServerApi;

/**
 * Makes the server API client for an API endpoint's URL, with the device's API credentials and the
 * four caches of its replies (ClientSlot): definitions (cacheA) and entries (cacheB) by id, entries'
 * metadata (cacheC) and the refresh targets (cacheD). The user's credentials, the preferences and
 * the scope given here are held but not used by it.
 */
public final class ServerDiscoveryProvider {
    public final ServerApi environment;
    public final UserCredentials userCredentials;
    public final TimedCacheApi cacheA;
    public final TimedCacheApi cacheB;
    public final TimedCacheApi cacheC;
    public final SharedPreferences preferences;
    public final CoroutineScope scope;
    public final TimedCacheApi cacheD;
    public final DeviceSecretHolder secretHolder;

    public ServerDiscoveryProvider(ServerApi environment, UserCredentials userCredentials, TimedCacheApi cacheA, TimedCacheApi cacheB, TimedCacheApi cacheC, SharedPreferences preferences, CoroutineScope scope, TimedCacheApi cacheD, DeviceSecretHolder secretHolder) {
        this.environment = environment;
        this.userCredentials = userCredentials;
        this.cacheA = cacheA;
        this.cacheB = cacheB;
        this.cacheC = cacheC;
        this.preferences = preferences;
        this.scope = scope;
        this.cacheD = cacheD;
        this.secretHolder = secretHolder;
    }

    /** The API client of the URL; it reads entries' metadata from the given core server's client. */
    public ServerApiClient create(String url, ServerCoreEndpointClient core) {
        return new ServerApiClient(url, new CredentialsSupplier(secretHolder, null, 0), core, secretHolder, cacheA, cacheB, cacheC, cacheD);
    }
}
