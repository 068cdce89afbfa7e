package unnamed

import android.content.SharedPreferences
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stasis.client_android.lib.security.exceptions.MissingDeviceSecret

/**
 * A request run on the held client from the login screen's more options (kind 1, the re-encrypt
 * request): encrypts the device secret this device keeps (device_secret, stored at login) with
 * the user's current password again, e.g. after the password was changed on another device. The
 * server first has to accept the user's name and password (a wrong one is AccessDeniedFailure and
 * leaves the stored secret as it was). The callback gets the outcome on the main thread.
 */
class CredentialsAction(
    private val username: String,
    private val password: String,
    private val callback: (Try<*>) -> Any?,
    @JvmField val kind: Int
) : (DeviceSecretHolder) -> Unit {
    override fun invoke(client: DeviceSecretHolder) {
        client.retryPolicy.launch {
            val result = reEncrypt(client)
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    private suspend fun reEncrypt(client: DeviceSecretHolder): Try<*> = try {
        val credentials = client.deviceSecretStore
        val preferences = credentials.first as SharedPreferences
        val user = credentials.second as UUID
        val secrets = DateFormats.readSecrets(preferences)!!
        val authentication = DateFormats.readAuthentication(preferences)!!
        val token = CredentialsBuilder(user, username, password.toCharArray(), secrets).build().token()
        client.context.requestToken(authentication.scopeApi, PasswordGrant(username, token)).get()
        val stored = preferences.getString("device_secret", null) ?: throw MissingDeviceSecret()
        EncryptedDeviceSecret.store(preferences, DeviceSecret(Base64.getUrlDecoder().decode(stored)), user, password.toCharArray(), secrets)
        Success(Unit)
    } catch (e: Throwable) {
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
            throw e
        }
        Failure(e)
    }
}
