package unnamed

import android.content.SharedPreferences
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.ByteString

/**
 * A settings operation run on the held client, in its scope, whose outcome the callback gets on
 * the main thread: a change of the user's password or name (the stored device secret is
 * re-encrypted under the new password and the callback gets the new password's digest); a push of
 * the device secret to the server (kind 3) or a pull from it (kind 2), encrypted there with the
 * remote password (the user's password when none is given); an import of a device secret given as
 * its bytes, stored under the user's password. A pulled or imported secret is the outcome's value,
 * which PulledSecretStore keeps (see ResultCallback for a pull's).
 */
class ClientOperation private constructor(
    private val kind: Int,
    private val api: ServerApiClient?,
    private val password: String,
    private val other: String?,
    private val newUserName: String?,
    private val secret: ByteString?,
    private val callback: (Try<*>) -> Any?
) : (DeviceSecretHolder) -> Unit {
    /** Push (kind 3) or pull (kind 2) of the device secret, with the user's and the remote password. */
    constructor(api: ServerApiClient, password: String, remotePassword: String?, callback: (Try<*>) -> Any?, kind: Int) :
        this(kind, api, password, remotePassword, null, null, callback)

    /** Import of the device secret; the holder's preferences keep it (see PulledSecretStore). */
    constructor(secret: ByteString, password: String, callback: (Try<*>) -> Any?, holder: ClientHolder) :
        this(IMPORT, null, password, null, null, secret, PulledSecretStore(callback, holder))

    /** Change of the user's password and, when newUserName is given, name. */
    constructor(api: ServerApiClient, currentPassword: String, newPassword: String, newUserName: String?, callback: (Try<*>) -> Any?) :
        this(UPDATE, api, currentPassword, newPassword, newUserName, null, callback)

    override fun invoke(client: DeviceSecretHolder) {
        client.retryPolicy.launch {
            val result = run(client)
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(client: DeviceSecretHolder): Try<*> = try {
        val credentials = client.deviceSecretStore
        val preferences = credentials.first as SharedPreferences
        val user = credentials.second as UUID
        val secrets = DateFormats.readSecrets(preferences)!!
        val current = { (client.secretReference.get() as Try<DeviceSecret>).get() }
        val remote = (if (other.isNullOrEmpty()) password else other).toCharArray()
        when (kind) {
            UPDATE -> {
                credentials.updateCredentials(api!!, password.toCharArray(), other!!.toCharArray(), newUserName).get()
                EncryptedDeviceSecret.store(preferences, current(), user, other.toCharArray(), secrets)
                Success(EncryptedDeviceSecret.digest(other))
            }
            PUSH -> api!!.pushDeviceKey(EncryptedDeviceSecret.encrypt(current(), user, remote, secrets))
            PULL -> {
                val pulled = EncryptedDeviceSecret.decrypt(api!!.pullDeviceKey().get(), user, remote, secrets)
                keep(client, pulled, preferences, user, secrets)
                Success(pulled)
            }
            else -> {
                val imported = DeviceSecret(secret!!.toByteArray())
                keep(client, imported, preferences, user, secrets)
                Success(imported)
            }
        }
    } catch (e: Throwable) {
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
            throw e
        }
        Failure(e)
    }

    /** Makes the secret the client's and stores it encrypted under the user's password. */
    private fun keep(client: DeviceSecretHolder, secret: DeviceSecret, preferences: SharedPreferences, user: UUID, secrets: SecretsSettings) {
        EncryptedDeviceSecret.store(preferences, secret, user, password.toCharArray(), secrets)
        (client.secretReference as AtomicReference<Any?>).set(Success(secret))
    }

    private companion object {
        const val PULL = 2
        const val PUSH = 3
        const val IMPORT = 4
        const val UPDATE = 5
    }
}
