package unnamed

import android.app.Application
import android.content.SharedPreferences
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters

/**
 * The slot of a ClientHolder holding the current client: built from the stored configuration
 * (authentication, server and secrets settings) the first time it is asked for, and kept until a
 * new bootstrap replaces the configuration; there is none while the device is not bootstrapped. A
 * new client waits for its user's login to start service discovery, whose clients go to [navigator].
 */
class ClientSlot(
    private val preferences: SharedPreferences,
    private val navigator: Navigator,
    private val application: Application
) {
    private var client: DeviceSecretHolder? = null
    private var scope: CoroutineScope? = null

    /** The client; null when the device is not configured. */
    @Synchronized
    fun get(): DeviceSecretHolder? {
        if (client == null) {
            val authentication = DateFormats.readAuthentication(preferences) ?: return null
            val server = DateFormats.readServer(preferences) ?: return null
            DateFormats.readSecrets(preferences) ?: return null
            client = DeviceSecretHolder(
                DeviceSecretConfig(Timeouts.THIRTY_SECONDS),
                OAuthTokenClient(authentication.tokenEndpoint, authentication.clientId, authentication.clientSecret),
                UserCredentials(DeviceConfig(server.apiUser, server.apiDevice, null), preferences),
                CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scope = it }
            ).also { startDiscoveryAtLogin(it, server) }
        }
        return client
    }

    /** Drops the client, so that the next [get] builds it from the configuration a new bootstrap stored. */
    @Synchronized
    fun reset() {
        scope?.cancel()
        scope = null
        client = null
    }

    /**
     * The navigator uses the clients of the configured API server (also the first discovery
     * endpoint) and core server, and the client's observers start service discovery from them once
     * the user is logged in. The API clients of the configuration and of discovery read through the
     * same caches: files of dataset definitions and entries (DiskCacheFactory), and TimedCaches of
     * entries' metadata and of the refresh targets, loaded anew every TimedCache.TIMEOUT in the
     * client's scope.
     */
    private fun startDiscoveryAtLogin(client: DeviceSecretHolder, server: ServerSettings) {
        val api = DeviceBootstrapParameters.ServerApi(server.apiUrl, server.apiUser, server.apiUserSalt, server.apiDevice)
        val user = UUID.fromString(server.apiUser)
        val device = UUID.fromString(server.apiDevice)
        val node = UUID.fromString(server.coreNodeId)
        val coreClient = BackupPartSecretFunction(api, node, client).invoke(server.coreAddress) as ServerCoreEndpointClient
        val definitions = DiskCacheFactory.create("dataset_definitions", application, DatasetDefinitionCodec)
        val entries = DiskCacheFactory.create("dataset_entries", application, DatasetEntryCodec)
        val metadata = TimedCache(CacheStore(), TimedCache.TIMEOUT, client.retryPolicy)
        val queries = TimedCache(CacheStore(), TimedCache.TIMEOUT, client.retryPolicy)
        val apiClient = ServerDiscoveryProvider(api, client.deviceSecretStore, definitions, entries, metadata, preferences,
            client.retryPolicy, queries, client).create(server.apiUrl, coreClient)
        val discoveryClient = DeviceDiscoveryProvider(api, user, device, node, client).invoke(server.apiUrl) as ServiceDiscoveryClient
        navigator.use(listOf(apiClient, discoveryClient, coreClient))
        client.observers[DiskCacheFactory.INSTANCE] = DiscoveryStarter(
            preferences, apiClient, discoveryClient, coreClient, client.retryPolicy, client, api, node,
            client.deviceSecretStore, definitions, entries, metadata, queries, user, device, navigator
        )
    }

    /** What [f] gives for the client; null, without calling [f], when there is no client. */
    fun <T> map(f: (DeviceSecretHolder) -> T): T? = get()?.let(f)
}
