package unnamed

import java.util.Base64
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Builds a user's credentials from the user's own password. When the secrets settings enable
 * authentication derivation, the password the server gets is derived from it (PBKDF2 with
 * HMAC-SHA512, salted with the settings' prefix and the user's id, as unpadded URL-safe Base64);
 * otherwise it is the password itself.
 */
class CredentialsBuilder(
    private val user: UUID,
    private val userName: String,
    private val password: CharArray,
    private val secrets: SecretsSettings?
) {
    fun build(): UserAuthCredentials {
        val authenticationPassword = if (secrets != null && secrets.derivationAuthenticationEnabled) {
            val salt = "${secrets.derivationAuthenticationSaltPrefix}-authentication-$user".toByteArray()
            val spec = PBEKeySpec(
                password,
                salt,
                secrets.derivationAuthenticationIterations,
                secrets.derivationAuthenticationSecretSize * 8
            )
            val derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).encoded
            spec.clearPassword()
            Base64.getUrlEncoder().withoutPadding().encodeToString(derived)
        } else {
            String(password)
        }
        return UserAuthCredentials(userName, authenticationPassword)
    }
}
