package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The slot of a ClientHolder holding the current client: built from the stored configuration
 * (authentication, server and secrets settings) the first time it is asked for, and kept until a
 * new bootstrap replaces the configuration; there is none while the device is not bootstrapped.
 */
class ClientSlot(private val preferences: SharedPreferences) {
    private var client: DeviceSecretHolder? = null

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
                CoroutineScope(SupervisorJob() + Dispatchers.IO)
            )
        }
        return client
    }

    /** Drops the client, so that the next [get] builds it from the configuration a new bootstrap stored. */
    @Synchronized
    fun reset() {
        client = null
    }

    /** What [f] gives for the client; null, without calling [f], when there is no client. */
    fun <T> map(f: (DeviceSecretHolder) -> T): T? = get()?.let(f)
}
