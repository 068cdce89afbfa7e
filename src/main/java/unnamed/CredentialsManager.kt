package unnamed

import android.content.SharedPreferences
import java.util.UUID

/**
 * Changes the user's credentials on the server: builds the current and the new credentials with
 * the stored secrets settings and has the server replace the former with the latter.
 */
object CredentialsManager {
    suspend fun updateCredentials(
        user: UUID,
        currentUserName: String,
        currentPassword: CharArray,
        newUserName: String,
        newPassword: CharArray,
        device: UUID,
        preferences: SharedPreferences,
        client: ServerApiClient
    ): Try<Unit> {
        val secrets = DateFormats.readSecrets(preferences)
        val current = CredentialsBuilder(user, currentUserName, currentPassword, secrets).build()
        val updated = CredentialsBuilder(user, newUserName, newPassword, secrets).build()
        return client.updateUserCredentials(current, updated)
    }
}
