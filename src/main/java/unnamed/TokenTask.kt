package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks a password the user typed against the user's current one (its digest, kept at login and
 * at a password update) and tells the callback, on the main thread, whether they match.
 */
class TokenTask(
    private val callback: (Boolean) -> Unit,
    private val client: DeviceSecretHolder,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = client.deviceSecretStore.first as SharedPreferences
        val valid = EncryptedDeviceSecret.matches(preferences.getString("digested_user_password", null), password)
        withContext(Dispatchers.Main) { callback(valid) }
    }
}
