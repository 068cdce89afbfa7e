package unnamed

import android.content.SharedPreferences
import com.google.android.material.textfield.TextInputLayout
import java.security.SecureRandom
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stasis.client_android.lib.model.server.devices.DeviceBootstrapParameters
import stasis.client_android.lib.security.AccessTokenResponse

/**
 * A new device's bootstrap, run in [scope], each outcome handed to its callback on the main thread.
 * [fetch] gets the device's bootstrap parameters with the bootstrap code, stores them as the
 * configuration (under the keys SwitchingSupplier2 removes on a reset) and has the client slot
 * build its client anew from them. [secret] then logs the user in to the API, and pulls the device
 * secret the server holds, or creates one and pushes it (refused when the server holds one and
 * overwriting was not chosen), encrypted with the remote password (the user's own when none is
 * given); the device keeps it encrypted with the user's password for the login.
 */
class DeviceBootstrap(private val holder: ClientHolder, private val scope: CoroutineScope) {
    fun fetch(serverUrl: String, code: String, callback: (Try<*>) -> Unit) = run(callback) {
        store(holder.preferences, ServerApiClient(serverUrl, { "Bearer $code" }).bootstrapParameters().get())
        holder.clientSlot.reset()
    }

    @Suppress("UNCHECKED_CAST")
    fun secret(args: ProvideCodeFragmentArgs, callback: (Try<*>) -> Unit) = run(callback) {
        val client = holder.clientSlot.get()!!
        val preferences = holder.preferences
        val authentication = DateFormats.readAuthentication(preferences)!!
        val server = DateFormats.readServer(preferences)!!
        val secrets = DateFormats.readSecrets(preferences)!!
        val user = UUID.fromString(server.apiUser)
        val password = args.userPassword.toCharArray()
        val credentials = CredentialsBuilder(user, args.username, password, secrets).build()
        val token = (client.context.requestToken(authentication.scopeApi, PasswordGrant(args.username, credentials.token()))
            as Try<AccessTokenResponse>).get()
        val api = ServerApiClient(server.apiUrl, { "Bearer ${token.accessToken}" })
        val remote = (args.remotePassword?.ifEmpty { null } ?: args.userPassword).toCharArray()
        val secret = if (args.pullSecret) {
            EncryptedDeviceSecret.decrypt(api.pullDeviceKey().get(), user, remote, secrets)
        } else {
            if (!args.overwriteExisting && api.pullDeviceKey() is Success) {
                throw IllegalStateException("the server already has a device secret for this device")
            }
            val created = DeviceSecret(ByteArray(secrets.derivationEncryptionSecretSize).also { SecureRandom().nextBytes(it) })
            api.pushDeviceKey(EncryptedDeviceSecret.encrypt(created, user, remote, secrets)).get()
            created
        }
        EncryptedDeviceSecret.store(preferences, secret, user, password, secrets)
    }

    private fun run(callback: (Try<*>) -> Unit, block: suspend () -> Unit) {
        scope.launch {
            val outcome = try {
                withContext(Dispatchers.IO) { block() }
                Success(Unit)
            } catch (e: Throwable) {
                if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                    throw e
                }
                Failure(e)
            }
            withContext(Dispatchers.Main) { callback(outcome) }
        }
    }

    companion object {
        /** Stores the parameters as the device's configuration; refused (IllegalArgumentException) when they derive secrets too weakly. */
        private fun store(preferences: SharedPreferences, parameters: DeviceBootstrapParameters) {
            val derivation = parameters.secrets.derivation
            val encryption = KeyDerivationConfig(derivation.encryption.saltPrefix, derivation.encryption.secretSize, derivation.encryption.iterations)
            val authentication = AuthenticationKeyDerivationConfig(
                derivation.authentication.secretSize, derivation.authentication.iterations,
                derivation.authentication.saltPrefix, derivation.authentication.enabled
            )
            preferences.edit()
                .putString("authentication_token_endpoint", parameters.authentication.tokenEndpoint)
                .putString("authentication_client_id", parameters.authentication.clientId)
                .putString("authentication_client_secret", parameters.authentication.clientSecret)
                .putString("authentication_scope_api", parameters.authentication.scopes.api)
                .putString("authentication_scope_core", parameters.authentication.scopes.core)
                .putString("server_api_url", parameters.serverApi.url)
                .putString("server_api_user", parameters.serverApi.user)
                .putString("server_api_user_salt", parameters.serverApi.userSalt)
                .putString("server_api_device", parameters.serverApi.device)
                .putString("server_core_address", parameters.serverCore.address)
                .putString("server_core_node_id", parameters.serverCore.nodeId)
                .putInt("secrets_derivation_encryption_secrets_size", encryption.secretSize)
                .putInt("secrets_derivation_encryption_iterations", encryption.iterations)
                .putString("secrets_derivation_encryption_salt_prefix", encryption.saltPrefix)
                .putBoolean("secrets_derivation_authentication_enabled", authentication.enabled)
                .putInt("secrets_derivation_authentication_secrets_size", authentication.secretSize)
                .putInt("secrets_derivation_authentication_iterations", authentication.iterations)
                .putString("secrets_derivation_authentication_salt_prefix", authentication.saltPrefix)
                .putInt("secrets_encryption_file_key_size", parameters.secrets.encryption.file.keySize)
                .putInt("secrets_encryption_metadata_key_size", parameters.secrets.encryption.metadata.keySize)
                .putInt("secrets_encryption_device_secret_key_size", parameters.secrets.encryption.deviceSecret.keySize)
                .commit()
        }

        /** The field's text; null, with the error shown on the field, when it is empty. */
        @JvmStatic
        fun required(field: TextInputLayout, error: String): String? {
            val text = field.editText?.text?.toString().orEmpty()
            field.error = if (text.isEmpty()) error else null
            return text.ifEmpty { null }
        }
    }
}
