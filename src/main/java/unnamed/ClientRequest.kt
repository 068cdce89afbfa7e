package unnamed

import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import stasis.client_android.lib.security.AccessTokenResponse

/**
 * A login run on the held client: gets the user's access token with the user's name and (derived)
 * password, decrypts the stored device secret with a key derived from the password, puts both into
 * the client, gets the device's own token, and has LoginSecretsStore store the secret and the
 * password digest and tell the login task the outcome; the client's observers are told it too.
 */
class ClientRequest(
    private val user: String,
    private val password: String,
    private val loginTask: LoginTask,
    private val holder: ClientHolder
) : (DeviceSecretHolder) -> Unit {
    override fun invoke(client: DeviceSecretHolder) {
        client.retryPolicy.launch {
            val outcome = login(client)
            LoginSecretsStore(loginTask, holder).invoke(outcome)
            // Those waiting for the credentials (e.g. discovery) are told the outcome too.
            for (observer in client.observers.values.toList()) {
                @Suppress("UNCHECKED_CAST")
                (observer as (Try<*>) -> Any?).invoke(outcome)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun login(client: DeviceSecretHolder): Try<Pair<DeviceSecret, String>> = try {
        val preferences = holder.preferences
        val authentication = DateFormats.readAuthentication(preferences)!!
        val userId = UUID.fromString(DateFormats.readServer(preferences)!!.apiUser)
        val secrets = DateFormats.readSecrets(preferences)!!
        val credentials = CredentialsBuilder(userId, user, password.toCharArray(), secrets).build()
        // A wrong name or password comes back as AccessDeniedFailure.
        val userToken = client.context.requestToken(authentication.scopeApi, PasswordGrant(user, credentials.token()))
            as Try<AccessTokenResponse>
        client.primaryTokenManager.updateToken(userToken, true)
        userToken.get()
        val secret = EncryptedDeviceSecret.decrypt(preferences, userId, password.toCharArray(), secrets)
        client.secondaryTokenManager.fetchAccessToken(authentication.scopeCore).get()
        // The secret marks the user logged in: only once both tokens are there.
        client.secretReference.set(Success(secret))
        (client.deviceSecretStore.fourth as AtomicReference<String?>).set(user)
        (client.deviceSecretStore.fifth as AtomicReference<Any?>).set(credentials.token())
        Success(Pair(secret, EncryptedDeviceSecret.digest(password)))
    } catch (e: Throwable) {
        if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
            throw e
        }
        Failure(e)
    }
}
