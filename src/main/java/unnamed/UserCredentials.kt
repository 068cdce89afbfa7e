/*
 * Keeps its values in untyped slots filled from a DeviceConfig and the preferences: preferences in
 * first, user id in second, device id in third, and the current user name and last token in
 * references in fourth and fifth. deviceContext pairs the ids with a given secret and the secrets
 * read from the preferences; updateCredentials sends the change through CredentialsManager and
 * updates the references only when it succeeds.
 */
package unnamed

import android.content.SharedPreferences
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * The user's credentials on this device (the app part of StateHolder2, its variant 3): user and
 * device ids, the user name, and the token of the last credentials update; changes them on the
 * server and keeps the new ones.
 */
class UserCredentials {
    @JvmField
    val variant: Int

    @JvmField
    var fifth: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    constructor(config: DeviceConfig, preferences: SharedPreferences) {
        variant = 3
        first = preferences
        // UUID.fromString throws IllegalArgumentException when the configured id is malformed.
        second = UUID.fromString(config.user)
        third = UUID.fromString(config.device)
        fourth = AtomicReference<String?>(config.userName)
        // The token is null until the first successful credentials update.
        fifth = AtomicReference<Any?>(null)
    }

    fun deviceContext(secret: DeviceSecret): DeviceContext {
        val userId = second as UUID
        val deviceId = third as UUID
        val preferences = first as SharedPreferences
        return DeviceContext(userId, deviceId, secret, DateFormats.readSecrets(preferences))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun updateCredentials(
        client: ServerApiClient,
        currentPassword: CharArray,
        newPassword: CharArray,
        newUserName: String?
    ): Try<*> {
        val preferences = first as SharedPreferences
        val currentUser = fourth as AtomicReference<String?>
        // Without a new name the current one is reused; a null current name makes the !! throw
        // NullPointerException before the server is called.
        val user = newUserName ?: currentUser.get()
        val result = CredentialsManager.updateCredentials(
            second as UUID,
            currentUser.get()!!,
            currentPassword,
            user!!,
            newPassword,
            third as UUID,
            preferences,
            client
        )
        return when (result) {
            is Failure -> Failure(result.error)
            is Success -> try {
                val credentials = CredentialsBuilder(second as UUID, user, newPassword, DateFormats.readSecrets(preferences)).build()
                // A failed server call or a throw while building the credentials leaves the name
                // and token as they were.
                currentUser.set(user)
                (fifth as AtomicReference<Any?>).set(credentials.token())
                Success(credentials)
            } catch (e: Throwable) {
                if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                    throw e
                }
                Failure(e)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
