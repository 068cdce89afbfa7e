package unnamed

import android.content.SharedPreferences
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A request run on the held client from the login screen's more options (kind 1, the re-encrypt
 * request): re-encrypts the device secret stored on this device, e.g. after the user's password was
 * changed on another device. The stored secret is decrypted with the old password and stored
 * encrypted with the current one; a wrong old password fails the decryption (AEADBadTagException)
 * and leaves the stored secret as it was. The callback gets the outcome on the main thread.
 */
class CredentialsAction(
    private val currentPassword: String,
    private val oldPassword: String,
    private val callback: (Try<*>) -> Any?,
    @JvmField val kind: Int
) : (DeviceSecretHolder) -> Unit {
    override fun invoke(client: DeviceSecretHolder) {
        client.retryPolicy.launch {
            val result = reEncrypt(client)
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    private fun reEncrypt(client: DeviceSecretHolder): Try<*> = try {
        val credentials = client.deviceSecretStore
        val preferences = credentials.first as SharedPreferences
        val user = credentials.second as UUID
        val secrets = DateFormats.readSecrets(preferences)!!
        val secret = EncryptedDeviceSecret.decrypt(preferences, user, oldPassword.toCharArray(), secrets)
        EncryptedDeviceSecret.store(preferences, secret, user, currentPassword.toCharArray(), secrets)
        Success(Unit)
    } catch (e: Throwable) {
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
            throw e
        }
        Failure(e)
    }
}
